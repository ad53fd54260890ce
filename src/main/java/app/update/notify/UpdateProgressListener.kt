/*
 * Turns in-app update install states into notifications and completion signals for an
 * AppUpdateWorker. Every notification is posted under id 24000, so the downloading, installing and
 * error notices replace one another, and INSTALLED removes whichever one is showing. DOWNLOADED,
 * FAILED and CANCELED call complete() on the worker's completion and then prune finished
 * WorkManager work. DOWNLOADING and INSTALLED leave the completion untouched.
 */
package app.update.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorvano.hr.R
import com.dorvano.hr.main.MainActivity
import androidx.work.WorkManager
import com.dorvano.hr.worker.AppUpdateWorker
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class UpdateProgressListener(private val worker: AppUpdateWorker) :
    InstallStateUpdatedListener {


    /**
     * Only DOWNLOADING, DOWNLOADED, INSTALLED, FAILED and CANCELED are handled; any other status
     * does nothing.
     */
    override fun onStateUpdate(state: InstallState) {

        // Branches on the status code reported by the install state
        when (state.installStatus()) {

            // Each DOWNLOADING callback posts the same text again under id 24000, so repeated
            // progress updates refresh a single notification instead of stacking new ones.
            InstallStatus.DOWNLOADING -> {
                val progressNotification =
                    worker.notificationHelper.createUpdateNotification(worker.appContext.getString(R.string.downloading))
                        .build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, progressNotification
                )
            }

            // Replaces the downloading notice with the installing text, keeping the same id.
            InstallStatus.DOWNLOADED -> {
                val progressNotification =
                    worker.notificationHelper.createUpdateNotification(worker.appContext.getString(R.string.installing))
                        .build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, progressNotification
                )

                // Completed after the installing notification is posted and before finished work is
                // pruned.
                worker.completion.complete()

                WorkManager.getInstance(worker.appContext).pruneWork()
            }

            // Uses appContext to reach the notification service, while the other branches use
            // applicationContext.
            InstallStatus.INSTALLED -> {
                (worker.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    24000
                )
            }
            InstallStatus.FAILED, InstallStatus.CANCELED -> {
                // NEW_TASK with CLEAR_TASK opens MainActivity as a fresh task and clears any
                // existing one when the error notification is tapped.
                val intent = Intent(worker.appContext, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val title = worker.appContext.getString(R.string.update)
                val message = worker.appContext.getString(R.string.installation_error)
                val errorNotification =
                    worker.notificationHelper.createNotification(
                        "UPDATE",
                        "app_update_notifications",
                        title,
                        message,
                        intent
                    ).build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, errorNotification
                )
                // Failure and cancellation also complete the completion, just as a finished
                // download does.
                worker.completion.complete()

                // pruneWork drops finished work records from WorkManager's database.
                WorkManager.getInstance(worker.appContext).pruneWork()
            }



        }


    }

}
