/*
 * Sends caught exceptions to Timber at error level under three interchangeable names.
 */
package logging

import timber.log.Timber

/** Reports an exception that was caught and handled. */
object ErrorReporter {
    fun report(e: Throwable) = Timber.e(e)

    /** [report], under the names its callers use. */
    fun logError(e: Throwable) = report(e)
    fun log(e: Throwable) = report(e)
}
