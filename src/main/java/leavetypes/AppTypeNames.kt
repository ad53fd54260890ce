// Names that the first commit's Kotlin files import from `leavetypes`: LeaveTypesRepository is the app's
// domain.LeaveTypesRepository, the leave types repository.
package leavetypes

typealias LeaveTypesRepository = domain.LeaveTypesRepository
