/*
 * Renders one availability day through itemCard, wrapping the list's callbacks so each one carries
 * the day; a callback that listActions leaves null does nothing. The dayOfWeek extension maps flag
 * index 0 to Sunday (7) and keeps 1 to 6 as Monday to Saturday, so index 3 gives Wednesday.
 */
package app.availability2

import androidx.compose.runtime.Composable
import availability3.AvailabilityUIModel.DayUIModel
import java.time.DayOfWeek
import java.time.LocalTime
import app.base.DayOfWeekFlag

/** One day's card, its callbacks bound to the day. */
@Composable
fun TimeSlotItems(item: DayUIModel, listActions: AvailabilityListActions, shiftTimes: List<LocalTime>) {
    itemCard(
        list = shiftTimes,
        item = item,
        actions = AvailabilityListItemActions(
            availabilityGiven = AvailabilityGivenInvoker(listActions, item),
            flexGiven = FlexGivenInvoker(listActions, item),
            updateShiftStart = { listActions.updateShiftStart?.invoke(item.day, it) },
            updateShiftEnd = { listActions.updateShiftEnd?.invoke(item.day, it) },
            updateShiftHours = { listActions.updateShiftHours?.invoke(item.day, it) },
        ),
    )
}

/** The weekday of the flag (its index counts from Sunday = 0). */
internal val DayOfWeekFlag.dayOfWeek: DayOfWeek get() = DayOfWeek.of(if (index == 0) 7 else index)
