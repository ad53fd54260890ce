// Names that the first commit's Kotlin files import from `leavetypes`: LeaveTypesMapper is the app's
// domain.LeaveTypesMapper, the leave types repository.
package leavetypes

typealias LeaveTypesMapper = domain.LeaveTypesMapper
