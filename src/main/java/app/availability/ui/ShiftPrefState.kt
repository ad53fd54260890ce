/*
 * Holds the shift-preference screen state: load and save status, the day items, selectable shift
 * times, an optional time zone and a success flag, with an idle, empty default.
 */
package app.availability.ui

import app.base2.LoadState
import app.base2.MviState
import availability3.AvailabilityUIModel
import java.time.Duration
import java.time.LocalTime

data class ShiftPrefState(
    val loadState: LoadState,
    val saveState: LoadState,

    val itemList : List<AvailabilityUIModel.DayUIModel>,
    val shiftTimeList : List<LocalTime>,
    val timeZone : String? = null,
    val updateSuccess : Boolean = false
) : MviState {
    companion object {
        val DEFAULT_STATE = ShiftPrefState(
            loadState = LoadState.IDLE,
            saveState = LoadState.IDLE,
            itemList = emptyList(),
            shiftTimeList = getShiftTimeList(),
            updateSuccess = false
        )
        // One entry every 30 minutes across a full day, starting at midnight
        private fun getShiftTimeList(): List<LocalTime> {
            // 24 hours is 1440 minutes, and dividing by 30 gives 48 slots.
            val slotCount: Int =
                (Duration.ofHours(24).toMinutes() / 30).toInt()
            val slotList = ArrayList<LocalTime>(slotCount)
            var currentTime: LocalTime = LocalTime.MIN
            // Each time is added before it is advanced, so the list runs 00:00, 00:30 through
            // 23:30; the final plusMinutes wraps to midnight but that value is never added.
            for (i in 1..slotCount) {
                slotList.add(currentTime)
                currentTime = currentTime.plusMinutes(30)
            }
            return slotList
        }
    }
}
