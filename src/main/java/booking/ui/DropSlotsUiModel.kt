/*
 * Carries only whether dropping slots succeeded, as a UI result.
 */
package booking.ui

data class DropSlotsUiModel(
    val success: Boolean
)
