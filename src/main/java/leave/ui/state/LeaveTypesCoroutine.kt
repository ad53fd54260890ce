package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel

/**
 * Returns whatever model.getLeaveTypes yields when invoked, with no extra handling.
 */
suspend fun LeaveTypesCoroutine(model: LMSViewModel) = model.getLeaveTypes.invoke()
