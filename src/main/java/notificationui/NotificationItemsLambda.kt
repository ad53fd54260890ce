/*
 * Lazy-list item content as a composable function object. For each index it picks that
 * notification from the captured list and draws its card content inside a CardView.
 */
package notificationui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.CardView
import com.dorvano.gtnotifications.ui.NotificationCardContent
import ui.datepicker.NotificationModel

class NotificationItemsLambda(val notifications: List<NotificationModel>) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        val notification = notifications[index]

        CardView {
            NotificationCardContent(notification)
        }
    }
}
