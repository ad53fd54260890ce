package booking.ui

data class SlotsUiModel(
    val wareHouseId: String,
    val daySlots: List<DaySlots>
) {
    /**
     * Both extra constructors give warehouse id "NA" and an empty day list.
     */
    constructor() : this(0)
    constructor(i: Int) : this(daySlots = emptyList<DaySlots>(), wareHouseId = "NA")
}
