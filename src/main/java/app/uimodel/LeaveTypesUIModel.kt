/*
 * Wraps a nullable list of leave types; null and an empty list are not equal.
 */
package app.uimodel

data class LeaveTypesUIModel(val leaveTypes: List<LeaveTypeUIModel>?)
