/*
 * Immutable domain types built from the server's timesheet: a DayReport lists TimesheetItems, each
 * carrying its schedule and clock ranges and its breaks. Dates and times stay as the server's
 * strings, durations are whole minutes as Int, and every enum has a NONE case beside its real
 * values.
 */
package timesheet.domain

// The timesheet as the app holds it between the server's models and the screen's.

enum class ApprovalStatus { APPROVED, WAITING, REJECTED, NONE }

enum class AssigneeType { COURIER, PICKER, NONE }

enum class PaymentStatus { PAID, UNPAID, NONE }

/** A scheduled or clocked period: its start and end, as the server's date-times. */
data class TimeRange(val start: String, val end: String)

/** A break: its length in minutes and whether it is paid. */
data class TimeEntry(val duration: Int, val status: PaymentStatus)

/** One day of the history; totalMinutes is the day's total, paidMinutes its paid part. */
data class TimesheetItem(
    val assigneeType: AssigneeType,
    val isLeave: Boolean,
    val approvalStatus: ApprovalStatus,
    val date: String,
    val totalMinutes: Int,
    val paidMinutes: Int,
    val scheduleTimes: List<TimeRange>,
    val clockTimes: List<TimeRange>,
    val breaks: List<TimeEntry>,
)

/** The days of the requested range, in the server's order. */
data class DayReport(val items: List<TimesheetItem>)
