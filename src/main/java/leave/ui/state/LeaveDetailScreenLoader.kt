/*
 * Starts two view-model calls, one fetching a leave's detail and one fetching the leave types, and
 * waits for both to finish. It then preselects the leave type whose code matches the loaded
 * leave's type.
 */
package leave.ui.state

import app.uimodel.LeaveTypesUIModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSReduceAction
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.getLeaveDetailCoroutine
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.getLeaveTypesCoroutine
import kotlinx.coroutines.joinAll

internal class LeaveDetailScreenLoader(
    private val viewModel: LMSViewModel,
    private val leaveId: String,
) {

    suspend fun load() {
        // Both jobs must complete before the state is read below, because the match needs both the
        // detail and the type list. Each result is cast to its UI model and passed to its reducer
        // helper.
        listOf(
            viewModel.makeCall(
                dispatcher = viewModel.ioDispatcher,
                showLoadingFlag = true,
                call = LeaveDetailFetchFn(viewModel, leaveId)::invoke,
                onCollect = { getLeaveDetailCoroutine(viewModel, it as LeaveDetailUIModel) }
            ),
            viewModel.makeCall(
                dispatcher = viewModel.ioDispatcher,
                showLoadingFlag = true,
                call = { LeaveTypesCoroutine(viewModel) },
                onCollect = { getLeaveTypesCoroutine(viewModel, it as LeaveTypesUIModel) }
            )
        )
            .joinAll()

        // If the detail, the leave or its type is missing, typeCode is null and no type is
        // preselected.
        val state = viewModel.state.value
        val typeCode = state
            .leaveDetail
            ?.leave
            ?.type
            ?.toInt()
        // Preselect the leave type that matches the loaded leave detail
        if (typeCode != null) {
            val leaveType = viewModel.state.value
                .leaveTypes
                ?.leaveTypes
                ?.find { leaveType -> leaveType.code == typeCode }
            // If the list is null or no type has that code, null is sent as the selection.
            viewModel.sendAction(LMSReduceAction.SelectedLeaveType(selectedLeaveType = leaveType))
        }
    }

}
