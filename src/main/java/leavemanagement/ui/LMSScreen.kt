/*
 * Compose UI for creating, viewing and deleting a leave request, driven by LMSViewModel.
 * LeaveCreationRoute collects the view model state and sends load intents from its navigation
 * arguments. On a consumed create or update success it flags calendar and home for refresh and
 * navigates back. It composes LeaveCreationScreen and DeleteLeaveDialog, and user actions return
 * to the view model as LMSIntent values.
 */
package leavemanagement.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.base2.LoadState
import app.docref.LeaveBottomSheetContent
import app.docref.LeaveCreationContent
import app.providers.DataProviders
import app.locale.Logger
import pelterex.PelteRexStore
import app.ui.components.PopupDialog
import app.ui.components.PopupUIModel
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.uimodel.LeaveTypeUIModel
import app.uimodel.ToolbarData
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSIntent
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import com.dorvano.hr.R
import kotlinx.coroutines.launch
import leave.ui.state.LeaveUiState
import app.permission.PermissionHelper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

@Composable
fun LeaveCreationRoute(
    model: LMSViewModel = hiltViewModel(),
    leaveId: String? = null,
    selectedDate: String? = null,
    onBackPress: () -> Unit,
    navigateToLogin: () -> Unit
) {
    val state by model.state.collectAsState()
    val logger: Logger = DataProviders.LocalLogger.current
    // Reruns whenever leaveId changes. A null id sends nothing. A non-empty id loads that leave's
    // details, and an empty string loads blank creation data; for example, leaveId = "" sends
    // GetLeaveCreationScreenData.
    LaunchedEffect(leaveId) {
        leaveId?.let {
            if (it.isNotEmpty())
                model.onIntent(LMSIntent.GetLeaveDetailScreenData(it))
            else {
                model.onIntent(LMSIntent.GetLeaveCreationScreenData)
            }
        }
    }
    // Keyed on selectedDate, so a new date is applied again; a null or empty value sends no
    // intent.
    LaunchedEffect(selectedDate) {
        selectedDate?.let {
            if (it.isNotEmpty())
                model.onIntent(LMSIntent.SetDatesFromArgs(it))

        }
    }

    // Both results are read before checking, so neither is skipped.
    val isLeaveSuccess = state.isLeaveSuccess.consume()
    val isLeaveUpdateSuccess = state.isLeaveUpdateSuccess.consume()
    // Checked on every composition, and comparing with true means only an explicit true result
    // sets both refresh flags and calls onBackPress.
    if (isLeaveSuccess == true || isLeaveUpdateSuccess == true) {
        PelteRexStore.setRefreshCalendar(true)
        PelteRexStore.setRefreshHome(true)
        onBackPress()
    }
    // The toolbar back icon and the wrapper's loading, error and redirect flows come from the same
    // view model; navigateToLogin is passed through unchanged.
    ScreenWrapper(
        screenWrapperData = ScreenWrapperData(
            toolbarData = ToolbarData(
                title = stringResource(id = R.string.leave_request),
                showBackIcon = true,
                toolbarLeftIconClick = onBackPress
            ),
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            navigateToLogin = navigateToLogin,
            content = {
                LeaveCreationScreen(
                    modifier = Modifier,
                    permissionHelper = model.permissionHelper, state = state,
                    onIntent = model::onIntent
                )
            }
        )
    )
    // Always composed, with visibility taken from state.showLeaveDeleteDialog. Confirming reads
    // the current leave's itemId and does nothing, not even logging, when that id is null.
    DeleteLeaveDialog(
        show = state.showLeaveDeleteDialog,
        onDeleteLeave = {
            val itemId = state.leaveDetail?.leave?.itemId
            itemId?.let {
                // Sent with sendIntent rather than onIntent, unlike the other actions here; the
                // click is logged afterwards with the same item id.
                model.sendIntent(LMSIntent.DeleteLeaveConfirmed(leaveId = it))
                logger.logButtonClick("screen_create_leave", "click_delete_leave", itemId)
            }
        },
        onCancel = {
            model.onIntent(LMSIntent.DeleteLeaveCanceled)
        }
    )
}


/**
 * Renders nothing until state.loadState is LOADED, then places the form inside a modal bottom
 * sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LeaveCreationScreen(
    modifier: Modifier = Modifier,
    permissionHelper: PermissionHelper,
    state: LeaveUiState,
    onIntent: (LMSIntent) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts hidden. skipHalfExpanded and the confirmValueChange filter both reject HalfExpanded,
    // so the sheet moves only between Hidden and Expanded. A damping ratio of 0.5 is below 1, so
    // the spring overshoots slightly.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // Remembered across recompositions and starting at LeaveTypeUIModel(0). The sheet content
    // can replace it, and the main content reads the same value.
    val (bottomSheetData, setBottomSheetData) = remember { mutableStateOf(LeaveTypeUIModel(0)) }
    if (state.loadState == LoadState.LOADED) {
        // Only the top corners of the sheet are rounded.
        val sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.spacing_medium),
            topEnd = dimensionResource(R.dimen.spacing_medium),
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
        ModalBottomSheetLayout(
            sheetContent = {
                LeaveBottomSheetContent(
                    state,
                    bottomSheetData,
                    { onIntent(it) },
                    setBottomSheetData,
                    { intent: LMSIntent ->
                        onIntent(intent)
                        // Forwards the intent first, then hides the sheet in a launched coroutine,
                        // because hide suspends and the callback cannot.
                        scope.launch { sheetState.hide() }
                    }
                )
            },
            sheetState = sheetState,
            sheetShape = sheetShape
        ) {
            // Gets the same sheetState and bottomSheetData as the sheet content, so both sides
            // share one sheet and one selection.
            LeaveCreationContent(
                modifier,
                permissionHelper,
                state,
                bottomSheetData,
                sheetState,
                onIntent
            )
        }
    }
}


@Composable
fun DeleteLeaveDialog(
    show: Boolean,
    onDeleteLeave: () -> Unit,
    onCancel: () -> Unit
) {
    // The show flag is passed as isCancelable, and the delete and no buttons map to onDeleteLeave
    // and onCancel.
    PopupDialog(
        isCancelable = show, popupUIModel = PopupUIModel(
            message = stringResource(R.string.leave_delete_confirmation),
            positiveButtonText = stringResource(R.string.delete),
            negativeButtonText = stringResource(R.string.no),
            positiveListener = onDeleteLeave,
            negativeListener = onCancel
        )
    )
}
