/*
 * Binds the item's day to the list's flexGiven callback; a null callback drops the call.
 */
package app.availability2

import availability3.AvailabilityUIModel.DayUIModel

class FlexGivenInvoker(val actions: AvailabilityListActions, val item: DayUIModel) :
    (Boolean) -> Unit {
    override fun invoke(isGiven: Boolean) {
        actions.flexGiven?.invoke(item.day, isGiven)
    }
}
