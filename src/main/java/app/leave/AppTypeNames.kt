// Names that the first commit's Kotlin files import from `app.leave`: LeaveTypesRepository is the app's
// domain.LeaveTypesRepository, the leave types repository.
package app.leave

typealias LeaveTypesRepository = domain.LeaveTypesRepository
