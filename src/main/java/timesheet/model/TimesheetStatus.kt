package timesheet.model

import qh.b_2

/**
 * Each constant carries an annotated code, 100, 200 or 300, apart from its name and position.
 */
enum class TimesheetStatus {
    @b_2("100") APPROVED,
    @b_2("200") WAITING,
    @b_2("300") REJECTED
}
