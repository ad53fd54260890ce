// Names that the first commit's Kotlin files import from `ui.datepicker` besides its own: LeaveActionPermissions is the
// app's LeaveActionState, what may be done to a leave.
package ui.datepicker

typealias LeaveActionPermissions = LeaveActionState
