package logging

import timber.log.Timber

/** Reports an exception that was caught and handled. */
object ErrorReporter {
    fun report(e: Throwable) = Timber.e(e)
}
