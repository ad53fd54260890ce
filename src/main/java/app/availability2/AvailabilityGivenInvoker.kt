/*
 * Adapts the list-wide availability callback into a per-day (Boolean) -> Unit by supplying this
 * item's day.
 */
package app.availability2

import availability3.AvailabilityUIModel.DayUIModel

class AvailabilityGivenInvoker(
    val actions: AvailabilityListActions,
    val item: DayUIModel
) : (Boolean) -> Unit {
    override fun invoke(isGiven: Boolean) {
        actions.availabilityGiven?.invoke(item.day, isGiven)
    }
}
