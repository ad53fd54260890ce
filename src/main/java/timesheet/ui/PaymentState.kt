/*
 * Gives each payment status its badge look; the constructor takes badge colour, label, then label
 * colour, an order unlike ApprovalStateUi's that new entries must follow.
 */
package timesheet.ui

import androidx.compose.ui.graphics.Color
import com.dorvano.hr.R
import notification2.LocalizedText

/** How a break's payment is shown: badge colour, badge label and the label's colour. */
enum class PaymentState(
    val badgeColor: Color,
    val label: LocalizedText,
    val labelColor: Color,
) {
    PAID(Color(0xFFE3F4E8), LocalizedText.ResourceString(R.string.paid), Color(0xFF1B7F3B)),
    UNPAID(Color(0xFFFBE3E1), LocalizedText.ResourceString(R.string.unpaid), Color(0xFFB3261E)),
    NONE(Color(0xFFF1F3F4), LocalizedText.ResourceString(R.string.na), Color(0xFF5F6368)),
}
