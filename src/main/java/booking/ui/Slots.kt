/*
 * Describes one bookable slot; the no-argument constructor, through the Int one, gives an
 * unclickable NONE slot labelled NA.
 */
package booking.ui

import notification2.LocalizedText

data class Slots(
    val slotId: String,
    val slotText: LocalizedText,
    val action: BookingAction
) {
    constructor() : this(0)
    constructor(i: Int) : this(slotId = "", slotText = LocalizedText.DynamicString("NA"), action = BookingAction.NONE)
}
