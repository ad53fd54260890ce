/*
 * Carries only whether booking slots succeeded, as a UI result.
 */
package booking.ui

data class BookSlotsUiModel(val success: Boolean)
