/*
 * Builds the weekly availability UI model from a response. Each of the seven day entries goes
 * through DayAvailabilityMapper with the same timeZone and isGeogenie values, and the results are
 * collected in Monday-to-Sunday order. When the response or its data is missing, the week is
 * filled with placeholder days instead.
 */
package availability

import app.base.DayOfWeekFlag
import availability3.AvailabilityUIModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import logging.ErrorReporter
import result.mapper.ResultMapperWithParams

class AvailabilityResponseMapper(private val mapper: DayAvailabilityMapper) :
    ResultMapperWithParams<AvailabilityResponseModel, AvailabilityUIModel>() {

    override fun transform(
        model: AvailabilityResponseModel?,
        timeZone: String,
        isGeogenie: Boolean
    ): AvailabilityUIModel? {
        try {
            val data = arrayListOf<AvailabilityUIModel.DayUIModel>()
            // When data is present, a day is added only if the day mapper returned non-null for
            // it, so the list can hold fewer than seven entries.
            if (model?.data != null) {
                model.data.apply {
                    mapper.toDayAvailability(mon, DayOfWeekFlag.MON, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(tue, DayOfWeekFlag.TUE, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(wed, DayOfWeekFlag.WED, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(thu, DayOfWeekFlag.THR, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(fri, DayOfWeekFlag.FRI, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(sat, DayOfWeekFlag.SAT, timeZone, isGeogenie)?.let { data.add(it) }
                    mapper.toDayAvailability(sun, DayOfWeekFlag.SUN, timeZone, isGeogenie)?.let { data.add(it) }
                }
            } else {
                // Without data, one bare DayUIModel is added per DayOfWeekFlag constant, in the
                // enum's declaration order.
                DayOfWeekFlag.values().forEach {
                    data.add(AvailabilityUIModel.DayUIModel(it))
                }
            }

            return AvailabilityUIModel(days = data)
        } catch (e: Exception) {
            // Any exception is logged and the method falls through to return null rather than a
            // partial model.
            ErrorReporter.logError(e)
        }
        return null
    }
}
