/*
 * Groups the slots of one date; the empty constructor gives blank defaults.
 */
package booking.ui

data class DaySlots(
    val date: String,
    val slots: List<Slots>
) {
    constructor() : this("", emptyList<Slots>())
}
