/*
 * Maps a nullable leave flag to the history row kind: true is LEAVE, false is TIMESHEET and null
 * is NONE.
 */
package app.timesheet.mapper

import result.mapper.ResultMapper
import timesheet.ui.HistoryItemType

class EntryKindMapper: ResultMapper<Boolean?, HistoryItemType>() {
    override fun transform(t: Boolean?): HistoryItemType {
        return when(t) {
            null -> HistoryItemType.NONE
            false -> HistoryItemType.TIMESHEET
            true -> HistoryItemType.LEAVE
        }
    }
}
