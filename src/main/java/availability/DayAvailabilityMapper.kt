/*
 * Turns one day's response into a DayUIModel. The start and end strings are parsed by
 * AvailabilityTimeParser against the current moment and reduced to a minute-precision time of day,
 * and their difference comes from calcDiffInMinutes. A null model or any exception yields null,
 * which the weekly mapper treats as a skipped day.
 */
package availability

import app.base.DayOfWeekFlag
import availability3.AvailabilityUIModel
import com.dorvano.gtavailability.availability.data.model.DayResponseModel
import logging.ErrorReporter
import utils.calcDiffInMinutes
import helpers.AvailabilityTimeParser
import java.time.LocalDateTime

class DayAvailabilityMapper(val service: AvailabilityTimeParser) {

    fun toDayAvailability(model: DayResponseModel?, day: DayOfWeekFlag, timeZone: String, isGeogenie: Boolean): AvailabilityUIModel.DayUIModel? {
        try {
            if (model != null) {
                // Seconds and nanoseconds are cleared, so a parsed 09:30:45.5 becomes 09:30 and
                // the minute difference stays whole. A null startTime stays null.
                val localStartTime = model.startTime?.let { startTime ->
                    service.parseDateTime(startTime, LocalDateTime.now(), timeZone, isGeogenie)
                        .toLocalTime().withSecond(0).withNano(0)
                }
                val localEndTime = model.endTime?.let { endTime ->
                    service.parseDateTime(endTime, LocalDateTime.now(), timeZone, isGeogenie)
                        .toLocalTime().withSecond(0).withNano(0)
                }

                val dayModel = AvailabilityUIModel.DayUIModel(
                    day = day,
                    isAvailabilityGiven = model.isAvailabilityGiven,
                    isFlexHrGiven = model.isFlexHrGiven,
                    startTime = localStartTime,
                    endTime = localEndTime,
                    diffInMinutes = calcDiffInMinutes(localStartTime, localEndTime),
                    workingHrs = model.workingHrs
                )

                return dayModel
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the caller sees null.
            ErrorReporter.logError(e)
        }
        return null
    }
}
