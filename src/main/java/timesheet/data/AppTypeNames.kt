// Names that the first commit's Kotlin files import from `timesheet.data`: ApprovalStatus, AssigneeType, PaymentStatus,
// TimeRange, TimeEntry, TimesheetItem and DayReport are the app's timesheet types in timesheet.domain.
package timesheet.data

typealias ApprovalStatus = timesheet.domain.ApprovalStatus
typealias AssigneeType = timesheet.domain.AssigneeType
typealias PaymentStatus = timesheet.domain.PaymentStatus
typealias TimeRange = timesheet.domain.TimeRange
typealias TimeEntry = timesheet.domain.TimeEntry
typealias TimesheetItem = timesheet.domain.TimesheetItem
typealias DayReport = timesheet.domain.DayReport
