/*
 * Runs as a WorkManager coroutine worker that asks the Play update manager for update info and,
 * when an update is available, registers UpdateProgressListener, starts a flexible update flow,
 * then suspends on completion until the listener completes it. The listener is unregistered in
 * finally, whether the flow starts, fails or is cancelled. Afterwards it rereads the install
 * status and calls completeUpdate only when the update is downloaded. No available update, and an
 * update that ends other than downloaded, both return success; only a flow that did not start
 * returns failure.
 */
package com.dorvano.hr.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.update.notify.UpdateProgressListener
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import notification2.NotificationHelper

/**
 * Starts the store's offered update as a flexible (background) update and follows its install state
 * with notifications (UpdateProgressListener) until it is downloaded or has failed; a downloaded
 * update is then installed.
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
        // Tasks.await blocks this thread until the task finishes and throws if the task fails.
        val info = Tasks.await(appUpdateManager.appUpdateInfo)
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return Result.success()
        val listener = UpdateProgressListener(this)
        appUpdateManager.registerListener(listener)
        try {
            val started = appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, { intent, _, fillIn, mask, values, extra, options ->
                appContext.startIntentSender(intent, fillIn, mask, values, extra, options)
            }, UPDATE_REQUEST_CODE)
            if (!started) return Result.failure()
            // With no completion from the listener, the worker stays suspended until it is
            // cancelled.
            completion.join()
        } finally {
            appUpdateManager.unregisterListener(listener)
        }
        // The info is fetched again because the earlier info was read before the download ran.
        if (Tasks.await(appUpdateManager.appUpdateInfo).installStatus() == InstallStatus.DOWNLOADED) {
            Tasks.await(appUpdateManager.completeUpdate())
        }
        return Result.success()
    }

    companion object {
        /**
         * The request code handed to startUpdateFlowForResult; nothing here reads it back.
         */
        const val UPDATE_REQUEST_CODE = 24001
    }
}
