package leave.ui.state

import aj.d
import app.base2.makeCall
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.GetLeaveDetailCoroutine
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.GetLeaveTypesCoroutine
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSReduceAction
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import util.listOfElements

internal class LeaveDetailScreenLoader(
    private val viewModel: LMSViewModel,
    private val leaveId: String,
) {

    suspend fun load() {
        // The type preselection below reads both leaveDetail and leaveTypes from state, so it
        // depends on both calls having updated state first.
        listOfElements(
            viewModel.makeCall(
                ioDispatchers = viewModel.ioDispatcher,
                isBackgroundCall = true,
                callable = LeaveDetailFetchFn(viewModel, leaveId)::invoke,
                coroutineCallback = GetLeaveDetailCoroutine(viewModel)
            ),
            viewModel.makeCall(
                ioDispatchers = viewModel.ioDispatcher,
                isBackgroundCall = true,
                callable = LeaveTypesCoroutine(viewModel),
                coroutineCallback = GetLeaveTypesCoroutine(viewModel)
            )
        )
            .d()

        // This cast throws if the state is not an LMSState.
        val state = viewModel.state.value as LMSState
        val typeCode = state
            .leaveDetail
            ?.leave
            ?.type
            ?.toInt()
        // Preselect the leave type that matches the loaded leave detail
        if (typeCode != null) {
            // State is read again here instead of reusing state, so leave types stored after the
            // first read are picked up.
            val leaveType = (viewModel.state.value as LMSState)
                .leaveTypes
                ?.leaveTypes
                ?.find { leaveType -> leaveType.code == typeCode }
            // This is sent even when no type matches typeCode, in which case the selected type is
            // null.
            viewModel.sendAction(LMSReduceAction.SelectedLeaveType(selectedLeaveType = leaveType))
        }
    }

}
