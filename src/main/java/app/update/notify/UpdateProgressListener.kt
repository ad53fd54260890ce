package app.update.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorvano.hr.R
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.worker.AppUpdateWorker
import h5.c_2
import y4.b0_2

class UpdateProgressListener constructor(private val worker: AppUpdateWorker) :
    xf.a_2 {


    /**
     * Only codes 2, 11, 4, 5 and 6 are handled; any other code does nothing.
     */
    override fun a(state: vf.a_2) {

        // Branches on the status code reported by the install state
        when (state.c()) {

            2 -> {
                // Every branch uses ID 24000, so each notification replaces the previous one and
                // cancel removes whichever is shown.
                val progressNotification =
                    worker.notificationHelper.createUpdateNotification(worker.appContext.getString(R.string.downloading))
                        .build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, progressNotification
                )
            }

            11 -> {
                val progressNotification =
                    worker.notificationHelper.createUpdateNotification(worker.appContext.getString(R.string.installing))
                        .build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, progressNotification
                )

                // Completed after the installing notification is posted and before the b0_2 call.
                worker.completion.complete()

                val manager = b0_2.c(worker.appContext)
                (manager.d as j5.b_2).a(c_2(manager))
            }

            // Only removes the notification; completion is not completed here.
            4 -> {
                (worker.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    24000
                )
            }
            5, 6 -> {
                // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
                // makes MainActivity start in a fresh task.
                val intent = Intent(worker.appContext, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val title = worker.appContext.getString(R.string.update)
                val message = worker.appContext.getString(R.string.installation_error)
                val notificationHelper =
                    worker.notificationHelper.createNotification(
                        "UPDATE",
                        "app_update_notifications",
                        title,
                        message,
                        intent
                    ).build()
                (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    24000, notificationHelper
                )
                // Completed after the error notification is posted, as in the installing branch.
                worker.completion.complete()

                val manager = b0_2.c(worker.appContext)
                (manager.d as j5.b_2).a(c_2(manager))
            }



        }


    }

}
