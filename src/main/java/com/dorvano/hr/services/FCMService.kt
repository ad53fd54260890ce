/*
 * Turns each incoming push message whose data has both a body and a title into one system
 * notification that opens MainActivity, then sets a flag in PelteRexStore. When the push token
 * changes, it sends the device id and the new token through SendDeviceInfoUseCase.
 */
package com.dorvano.hr.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.di.InjectedServiceBase
import app.repository.DeviceRepository
import com.dorvano.hr.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfoRequestModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notification2.NotificationHelper
import pelterex.PelteRexStore
import usecase.SendDeviceInfoUseCase

@AndroidEntryPoint
class FCMService : InjectedServiceBase() {

    @Inject
    lateinit var notificationHelper: NotificationHelper
    @Inject
    lateinit var sendDeviceInfoUseCase: SendDeviceInfoUseCase
    @Inject
    lateinit var deviceRepository: DeviceRepository

    private var title: String = ""
    private var body: String = ""

    override fun onMessageReceived(message: RemoteMessage) {
        // If either key is missing, the method returns and posts nothing. When only the title is
        // missing, the body field has already been overwritten.
        body = message.data["body"] ?: return
        title = message.data["title"] ?: return

        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and clears any
            // activities already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("NOTIFICATION_SCREEN", true)
        }

        val notification = notificationHelper.createNotification(
            "fcm_default_channel",
            "Information",
            title,
            body,
            intent,
        ).build()

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed, so each new message replaces the previous notification instead of
        // adding another one.
        notificationManager.notify(24214, notification)
        PelteRexStore.setCallNotificationCountApi(true)
    }

    override fun onNewToken(newToken: String) {
        // The upload runs in GlobalScope, so onNewToken returns at once and the upload is not
        // cancelled when the service is destroyed.
        GlobalScope.launch {
            sendDeviceInfoUseCase.invoke(
                DeviceInfoRequestModel(
                    deviceRepository.getDeviceId(),
                    newToken,
                )
            )
        }
    }
}
