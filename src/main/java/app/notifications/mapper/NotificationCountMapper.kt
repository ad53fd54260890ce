/*
 * Turns a notification count response into its UI model, treating a missing model, item or count
 * as zero.
 */
package app.notifications.mapper

import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import javax.inject.Inject
import notification.NotificationCountItemUIModel
import notification.NotificationCountUIModel
import result.mapper.ResultMapper

class NotificationCountMapper @Inject constructor() :
    ResultMapper<NotificationCountResponseModel, NotificationCountUIModel>() {

    override fun transform(model: NotificationCountResponseModel?): NotificationCountUIModel? {
        try {
            val data = NotificationCountItemUIModel(count= model?.notificationCountItem?.count ?: 0)
            return NotificationCountUIModel(data)
        } catch (e: Exception) {

        }
        // Reached only when building the UI model throws; the exception is swallowed and the
        // caller gets null.
        return null
    }


}
