/*
 * Each entry pairs a numeric code with a sort rank and an ARGB colour.
 */
package event

import androidx.compose.ui.graphics.Color

/**
 * What a calendar event, home leave or notification stands for: its code (an Event's type), the
 * colour of its dot and card, and its rank when several share a day (lower first).
 */
enum class EventMetadata(val code: Long, val rank: Int, val color: Color) {
    /**
     * NONE ranks 9, after every other entry. The four leave states share rank 2 and both
     * availability kinds share rank 3, so rank alone does not order entries within those groups.
     */
    NONE(0, 9, Color(0xFF9E9E9E)),
    SHIFT_APPROVED(1, 0, Color(0xFF1E88E5)),
    BREAK(2, 1, Color(0xFFFB8C00)),
    LEAVE_PENDING(3, 2, Color(0xFFFDD835)),
    LEAVE_CONFIRMED(4, 2, Color(0xFF43A047)),
    LEAVE_REJECTED(5, 2, Color(0xFFE53935)),
    PENDING_FOR_DOCUMENTS(6, 2, Color(0xFF8E24AA)),
    AVAILABILITY(7, 3, Color(0xFF00897B)),
    AVAILABILITY_RECURRING(8, 3, Color(0xFF4DB6AC)),
}
