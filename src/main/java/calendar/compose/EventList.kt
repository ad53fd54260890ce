/*
 * Shows a padded, lazily composed vertical list with one card per notification. Each card shows
 * the notification's content. Taps report only the event's id. A card is enabled only when
 * canLeave is true and the event's status is one of the four leave-related codes.
 */
package calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.ui.components.CardView
import theme.BackgroundColors
import com.dorvano.hr.R
import event.EventMetadata
import com.dorvano.gtnotifications.ui.NotificationCardContent
import ui.datepicker.NotificationModel

@Composable
fun EventList(
    uiEvents: List<NotificationModel>,
    canLeave : Boolean,
    onClick: (String) -> Unit
) {
    // Background is applied after padding, so only the inset area is filled.
    LazyColumn(modifier = Modifier
        .testTag("EVENT_LIST")
        .padding(dimensionResource(R.dimen.spacing_normal_plus))
        .background(BackgroundColors._50.color)) {
        // No key is given, so items are tracked by position. The status list is built again for
        // each item.
        items(uiEvents) { event ->
            // Only leave-related events are clickable, and only when leave is allowed.
            val isClickable = canLeave && listOf(
                EventMetadata.LEAVE_CONFIRMED.code,
                EventMetadata.LEAVE_REJECTED.code,
                EventMetadata.LEAVE_PENDING.code,
                EventMetadata.PENDING_FOR_DOCUMENTS.code
            ).contains(event.status)
            // The wrapper makes each card full width and spaces cards apart.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_micro))
            ) {
                // Enabled is computed per item, but the onClick lambda is always supplied.
                CardView(
                    enabled = isClickable,
                    modifier = Modifier.testTag("EVENT_CARD"),
                    onClick = { onClick(event.id) }) {
                    NotificationCardContent(event)
                }
            }
        }
    }
}
