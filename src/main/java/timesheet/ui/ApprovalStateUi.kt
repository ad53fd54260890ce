/*
 * Fixes, per approval state, a string resource and three presentation values; the colours are
 * constants, so they don't change with the app's theme. The label stays a LocalizedText and is
 * resolved to a string where it is shown.
 */
package timesheet.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.dorvano.hr.R
import notification2.LocalizedText

/** How a day's approval status is shown: label, its text colour, the badge colour and the row icon. */
enum class ApprovalStateUi(
    val label: LocalizedText,
    val color: Color,
    val badgeColor: Color,
    @DrawableRes val iconRes: Int,
) {
    APPROVED(LocalizedText.ResourceString(R.string.approved), Color(0xFF1B7F3B), Color(0xFFE3F4E8), R.drawable.ic_status_approved),
    WAITING(LocalizedText.ResourceString(R.string.waiting_for_approval), Color(0xFF8A5A00), Color(0xFFFFF1D6), R.drawable.ic_status_waiting),
    REJECTED(LocalizedText.ResourceString(R.string.rejected), Color(0xFFB3261E), Color(0xFFFBE3E1), R.drawable.ic_status_rejected),

    /** No status: the row shows no icon. */
    NONE(LocalizedText.ResourceString(R.string.na), Color(0xFF5F6368), Color(0xFFF1F3F4), R.drawable.ic_status_waiting),
}
