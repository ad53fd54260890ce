/*
 * Tags a history entry as leave or timesheet, with NONE as the default kind.
 */
package timesheet.ui

enum class HistoryItemType {
    LEAVE, TIMESHEET, NONE
}
