package crash

import com.dorvano.hr.core.HRApplication

class CallbackExceptionHandler(
    private val doOnException: HRApplication.CrashHandlerCallback
) : Thread.UncaughtExceptionHandler {

    /**
     * Captured once at construction, so build this before installing it as the default handler;
     * otherwise it would capture and call itself.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The callback runs first because the previous default handler may end the process.
        doOnException.invoke(e)

        // Without a previous default handler the exception is rethrown instead of being swallowed
        defaultHandler?.uncaughtException(t, e)
            ?: run { throw e }
    }
}
