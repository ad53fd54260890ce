/*
 * Turns agenda entries into AgendaItemUIModel rows holding the type label, a start/end time text
 * and the parsed start and end datetimes.
 */
package app.home

import datetime.formatDateString
import datetime.parseDateTime
import home.model.AgendaModel
import home.model2.AgendaItemUIModel
import notification2.LocalizedText
import result.mapper.ResultMapper

class ShiftMapper : ResultMapper<List<AgendaModel>, List<AgendaItemUIModel?>?>() {
    override fun transform(input: List<AgendaModel>?): ArrayList<AgendaItemUIModel>? {
        return try {
            val agendaList = ArrayList<AgendaItemUIModel>()
            // A null input skips the loop and returns an empty list; rows are added to agendaList
            // and the map result is unused.
            input?.map {
                // E.g. an entry from 09:00 to 17:30 gives "09:00/17:30".
                val time =
                    it.startDatetime.formatDateString("HH:mm") + "/" + it.endDatetime.formatDateString("HH:mm")
                // An entry with no type gets an empty label rather than being skipped.
                agendaList.add(
                    AgendaItemUIModel(
                        it.type?.label ?: LocalizedText.DynamicString(""),
                        LocalizedText.DynamicString(time),
                        it.startDatetime.parseDateTime(),
                        it.endDatetime.parseDateTime()
                    )
                )
            }
            agendaList
        } catch (e: Exception) {
            // Any failing entry discards the whole list and returns null.
            null
        }
    }
}
