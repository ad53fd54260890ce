/*
 * Singleton zero-argument function whose invoke does nothing, returning Unit.
 */
package timesheet

import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
