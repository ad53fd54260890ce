package notificationui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.CardView
import com.dorvano.gtnotifications.ui.NotificationCardContent
import ui.datepicker.NotificationModel

class NotificationItemsLambda(val notifications: List<NotificationModel>) :
    @Composable (LazyItemScope, Int) -> Unit {

    /**
     * p2 is the item index (restored from its compiled form, which did the composer's change
     * bookkeeping itself).
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val index = p2

        // index must be within notifications, or this throws.
        val notification = notifications[index]

        CardView {
            NotificationCardContent(notification)
        }
    }
}
