package booking.ui

import notification2.LocalizedText

data class Slots(
    val id: String,
    val slotText: LocalizedText,
    val action: BookingAction
) {
    /**
     * Both extra constructors build a placeholder slot with a blank id, text "NA" and action NONE.
     */
    constructor() : this(0)
    constructor(i: Int) : this(id = "", slotText = LocalizedText.DynamicString("NA"), action = BookingAction.NONE)
}
