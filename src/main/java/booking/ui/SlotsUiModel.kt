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
}
