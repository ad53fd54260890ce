/*
 * Adapts the leave type selector's callbacks to the screen's intent handlers, so the selector
 * never builds LMSIntent values itself.
 */
package app.docref

import androidx.compose.runtime.Composable
import app.uimodel.LeaveTypeUIModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSIntent
import leave.ui.state.LeaveUiState

/**
 * The leave type sheet: picking a type keeps it as the sheet's selection, saves it to the form
 * (closing the sheet) and clears the type error.
 */
@Composable
fun LeaveBottomSheetContent(
    state: LeaveUiState,
    selectedOption: LeaveTypeUIModel,
    onIntent: (LMSIntent) -> Unit,
    setSelectedOption: (LeaveTypeUIModel) -> Unit,
    onIntentAndHide: (LMSIntent) -> Unit,
) {
    // Only a saved type goes through onIntentAndHide; an error update uses plain onIntent and
    // never hides the sheet, and a highlighted option stays in the caller's local selection until
    // it is saved.
    LeaveTypeSelector(
        state = state,
        selectedOption = selectedOption,
        setLeaveTypeError = { onIntent(LMSIntent.SetLeaveTypeError(it)) },
        onOptionSelected = setSelectedOption,
        onLeaveTypeSaved = { onIntentAndHide(LMSIntent.SetLeaveType(it)) }
    )
}
