package booking.ui

data class SlotsUiModel(
    val wareHouseId: String,
    val days: List<DaySlots>
) {
    /**
     * Both extra constructors give warehouse id "NA" and an empty day list.
     */
    constructor() : this(0)
    constructor(i: Int) : this(days = emptyList<DaySlots>(), wareHouseId = "NA")

    /** A copy holding [daySlots] as its days, with the same warehouse id. */
    fun withDaySlots(daySlots: List<DaySlots>): SlotsUiModel = copy(days = daySlots)
}
