/*
 * Maps a notification list response into the UI model, splitting the same items into all, read and
 * unread lists. mapNotification picks an EventMetadata for each item from its type and copies its
 * id, parsed creation date and message into a NotificationModel. Any exception during mapping
 * makes transform return null.
 */
package app.notifications.mapper

import com.dorvano.gtnotifications.data.model.NotificationItem
import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import com.dorvano.gtnotifications.data.model.NotificationType
import datetime.parseDateTime
import event.EventMetadata
import javax.inject.Inject
import notification2.LocalizedText
import notification.NotificationListUIModel
import notification.NotificationsDataUIModel
import result.mapper.ResultMapper
import ui.datepicker.NotificationModel

class NotificationListMapper @Inject constructor() :
    ResultMapper<NotificationListResponseModel, NotificationListUIModel>() {

    override fun transform(model: NotificationListResponseModel?): NotificationListUIModel? {
        try {
            val data = NotificationsDataUIModel(
                count = model?.notificationsData?.count ?: 0,
                notifications = model?.notificationsData?.notifications?.map {
                    // An item can be mapped twice: once here and once more for the read or unread
                    // list. An item whose read flag is null appears only in this full list.
                    it.mapNotification()
                }.orEmpty(),
                readNotifications = model?.notificationsData?.notifications?.filter { it.read == true }
                    ?.map { it.mapNotification() }.orEmpty(),
                unReadNotifications = model?.notificationsData?.notifications?.filter { it.read == false }
                    ?.map { it.mapNotification() }.orEmpty()
            )

            return NotificationListUIModel(data)
        } catch (e: Exception) {

        }
        return null
    }

    companion object {
        private fun NotificationItem.mapNotification(): NotificationModel {
            // Matches on the type string, not the enum. For example, a type equal to
            // NotificationType.DECLINED.type becomes LEAVE_REJECTED, while a null notificationType
            // or any unmatched string becomes NONE.
            val eventType = when (this.notificationType) {
                null -> EventMetadata.NONE
                else -> when (notificationType.type) {
                    NotificationType.APPROVED.type -> EventMetadata.LEAVE_CONFIRMED
                    NotificationType.DECLINED.type -> EventMetadata.LEAVE_REJECTED
                    NotificationType.AVAILABILITY.type -> EventMetadata.AVAILABILITY_RECURRING
                    NotificationType.NEW_PLAN.type -> EventMetadata.SHIFT_APPROVED
                    else -> EventMetadata.NONE
                } ?: EventMetadata.NONE
            }
            // A missing id or message becomes an empty string, and a missing createdDate leaves
            // date null.
            return NotificationModel(
                id = this.id.orEmpty(),
                date = this.createdDate?.parseDateTime(),
                message = LocalizedText.DynamicString(this.message.orEmpty()),
                detail = eventType
            )
        }

    }
}
