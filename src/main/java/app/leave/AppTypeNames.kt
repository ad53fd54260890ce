// Names that the first commit's Kotlin files import from `app.leave`: LeaveTypesMapper is the app's
// domain.LeaveTypesMapper, the leave types repository.
package app.leave

typealias LeaveTypesMapper = domain.LeaveTypesMapper
