/*
 * Makes the application the WorkManager configuration provider, so workers are built with their
 * dependencies through the injected HiltWorkerFactory.
 */
package com.dorvano.hr.core

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.InjectedApplicationBase

/**
 * The application: its component (AppComponent) is built by InjectedApplicationBase, which also sets
 * workerFactory before onCreate. WorkManager is configured on demand with that factory (the
 * manifest removes WorkManager's own initializer).
 */
class HRApplication : InjectedApplicationBase(), Configuration.Provider {

    /**
     * Reading workManagerConfiguration before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /** Told of an uncaught exception before the previous handler runs (see CallbackExceptionHandler). */
    fun interface CrashHandlerCallback {
        // A fun interface, so a lambda can stand for the callback.
        fun invoke(throwable: Throwable)
    }
}
