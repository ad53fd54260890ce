/*
 * Runs as a plain WorkManager worker on a background thread and fetches remote config values,
 * activating them in one step.
 */
package com.dorvano.hr.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches and activates the remote config in the background.
 */
class RemoteConfigFetchWorker(
    context: Context,
    params: WorkerParameters,
    private val remoteConfig: FirebaseRemoteConfig,
) : Worker(context, params) {

    override fun doWork(): Result {
        // Tasks.await blocks the worker thread, and a failed fetch throws out of doWork instead of
        // returning a result.
        Tasks.await(remoteConfig.fetchAndActivate())
        return Result.success()
    }
}
