/*
 * Holds one availability row per weekday, each with optional start and end times, minute and hour
 * counts, two flags, and an error.
 */
package availability3

import app.base.DayOfWeekFlag
import java.time.LocalTime
import java.util.ArrayList

data class AvailabilityUIModel(
    val days: ArrayList<DayUIModel>,
) {
    /**
     * error is the only var, so it can be changed on an existing row without copying it.
     */
    data class DayUIModel(
        val day: DayOfWeekFlag,
        val isAvailabilityGiven: Boolean = false,
        val isFlexHrGiven: Boolean = false,
        val startTime: LocalTime? = null,
        val endTime: LocalTime? = null,
        val diffInMinutes: Long? = null,
        val workingHrs: Long? = null,
        var error: AvailabilityError? = null,
    )
}
