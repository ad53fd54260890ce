// Names that the first commit's Kotlin files import from `timesheet.model` besides its response models: DayReport is
// the app's timesheet.domain.DayReport.
package timesheet.model

typealias DayReport = timesheet.domain.DayReport
