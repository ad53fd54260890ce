package notificationui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.CardView
import com.dorvano.gtnotifications.ui.NotificationCardContent
import ui.datepicker.NotificationModel

class NotificationItemsLambda(val notifications: List<NotificationModel>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * p2 is the item index and p4 carries the incoming changed flags.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val index = p2
        val key = p4
        var helperKey = key

        // Changed-flag bookkeeping: the item is skipped when neither the scope nor the index changed.
        if (key and 14 == 0) {
            helperKey = helperKey or if (p3.changed(p1)) 4 else 2
        }
        if (key and 112 == 0) {
            helperKey = helperKey or if (p3.changed(index)) 32 else 16
        }
        // The card is rebuilt whenever the flags show a change or the composer is not skipping.
        if (helperKey and 731 == 146 && p3.skipping) {

            p3.skipToGroupEnd()

        } else {

            // index must be within notifications, or this throws.
            val notification = notifications[index]

            CardView(
                content = q0.b_2.b(p3, 1700291178, NotificationCardContent(notification, helperKey and 14)),
                composer = p3, changed = 1572864, defaultsChanged = 63
            )
        }
    }
}
