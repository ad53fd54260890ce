/*
 * Returns notification builders for two cases. The first is a high-priority, auto-cancelling alert
 * that opens an activity. The second is a silent, minimum-priority update notice with an
 * indeterminate progress bar. On Android O and later, each method first registers its channel,
 * since a builder given a channel id needs that channel to exist there. Callers still build and
 * post the returned builder themselves.
 */
package notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dorvano.hr.R

class NotificationHelper(private val context: Context) {

    fun createNotification(
        channelId: String,
        channelName: String,
        title: String,
        content: String,
        intent: Intent
    ): NotificationCompat.Builder {
        // Registering an existing channel id again does not reset that channel's importance, so
        // the value set here applies only on first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationImportance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, notificationImportance).apply {
                setShowBadge(false)
                importance = notificationImportance
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // The request code 4001 is fixed. With FLAG_UPDATE_CURRENT, a later call with a matching
        // intent replaces the extras of the earlier pending intent. FLAG_IMMUTABLE is added only
        // from API 23 on.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                4001,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )

        return NotificationCompat.Builder(context, channelId).apply {
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setSmallIcon(R.mipmap.ic_notification)
            setContentTitle(title)
            setContentText(content)
            // Only sound is taken from the defaults; vibration and lights are not requested.
            setDefaults(Notification.DEFAULT_SOUND)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }
    }

    fun createUpdateNotification(title: String?): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "UPDATE"
            val notificationImportance = NotificationManager.IMPORTANCE_MIN
            val mChannel = NotificationChannel(channelId, "app_update_notifications", notificationImportance).apply {
                // A null sound and disabled vibration keep the channel silent on O and later;
                // setDefaults(0) below does the same on older versions.
                setSound(null, null)
                enableVibration(false)
                setShowBadge(false)
                importance = notificationImportance
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // Must match the id registered above so the builder posts to the silent channel.
        val channelId = "UPDATE"
        return NotificationCompat.Builder(context, channelId).apply {
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            setSmallIcon(R.mipmap.ic_notification)
            setContentTitle(title)
            // Indeterminate progress bar
            setProgress(0, 0, true)
            setDefaults(0)
            setPriority(NotificationCompat.PRIORITY_MIN)
        }
    }
}
