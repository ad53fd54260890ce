/*
 * An immutable card where only id and message are required; the rest default to null, zero or
 * EventMetadata.NONE.
 */
package ui.datepicker

import androidx.compose.ui.graphics.Color
import event.EventMetadata
import java.time.LocalDateTime
import notification2.LocalizedText

/**
 * One card of the home leave lists, the calendar's day events and the notification list: status
 * is the metadata code, link the id a click opens (a leave's id), date the item's time.
 */
data class NotificationModel(
    val id: String,
    val status: Long? = null,
    val message: LocalizedText,
    val type: Int = 0,
    val date: LocalDateTime? = null,
    val detail: EventMetadata = EventMetadata.NONE,
    val link: String? = null,
) {
    /**
     * Computed on every read from detail, so the colour always follows the card's metadata.
     */
    val color: Color get() = detail.color
}
