// Names that the first commit's Kotlin files import from `timesheetrepository`: TimesheetRepository is the app's
// timesheet.repo.TimesheetRepository.
package timesheetrepository

typealias TimesheetRepository = timesheet.repo.TimesheetRepository
