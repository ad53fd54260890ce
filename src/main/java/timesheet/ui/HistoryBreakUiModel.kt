/*
 * Pairs a break's display text with its PaymentState; neither field has a default.
 */
package timesheet.ui

import notification2.LocalizedText

data class HistoryBreakUiModel(
    val breakText: LocalizedText,
    val status: PaymentState
)
