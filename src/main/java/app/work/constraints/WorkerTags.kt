/*
 * Holds one shared log tag.
 */
package app.work.constraints

import androidx.work.Logger

object WorkerTags {
    /**
     * Built once through WorkManager's Logger prefix helper.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
