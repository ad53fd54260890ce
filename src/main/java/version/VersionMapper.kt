/*
 * Compares dotted version strings part by part as integers.
 */
package version

import config.BuildConfig
import javax.inject.Inject

/** Tells whether this app's version is below the minimum version that the server asks for. */
class VersionMapper @Inject constructor() {
    fun checkMinAppVersion(minAppVersion: String?): Boolean {
        // A null minimum gives false; a part that isn't a number counts as 0.
        val minimum = minAppVersion?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
        val current = BuildConfig.VERSION_NAME.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(minimum.size, current.size)) {
            // Missing parts count as 0, so "2.0" equals "2"; current "2.9.1" against minimum
            // "2.10" gives 9 - 10 = -1 at the second part, so true.
            val difference = current.getOrElse(i) { 0 } - minimum.getOrElse(i) { 0 }
            if (difference != 0) return difference < 0
        }
        return false
    }
}
