package com.dorvano.hr.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.update.notify.UpdateProgressListener
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import notification2.NotificationHelper

/**
 * Follows an in-app update's install state with notifications (UpdateProgressListener) until it is
 * installing or has failed.
 */
class AppUpdateWorker(
    val appContext: Context,
    params: WorkerParameters,
    private val appUpdateManager: AppUpdateManager,
    val notificationHelper: NotificationHelper,
) : CoroutineWorker(appContext, params) {

    /** Completed by UpdateProgressListener. */
    val completion: CompletableJob = Job()

    override suspend fun doWork(): Result {
        val listener = UpdateProgressListener(this)
        appUpdateManager.registerListener(listener)
        try {
            completion.join()
        } finally {
            appUpdateManager.unregisterListener(listener)
        }
        return Result.success()
    }
}
