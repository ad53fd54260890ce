/*
 * Renders the timesheet history screen. TimesheetScreen collects the view model's state and passes
 * it to TimesheetBody, and each user action goes back to the model as a TimesheetMviIntent through
 * sendIntent. TimesheetBody shows either a loading placeholder or TimesheetEntryList, depending on
 * loadState, and wraps both in pull-to-refresh. TimesheetEntryList draws the title and two cards
 * itself, while the caller supplies the header, summary, row, leave-date and empty-state content.
 * The date-range picker is driven only by state fields, so it opens and closes only when the model
 * emits a new state.
 */
package timesheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base2.LoadState
import app.ui.components.CardView
import app.ui.components.Divider
import app.ui.components.ScreenSpacer
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.ui.theme.AppThemeLocals
import app.ui.theme.TextShade
import app.uimodel.ToolbarData
import com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetMviIntent
import com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetViewModel
import com.dorvano.hr.R
import notification2.LocalizedText
import timesheet.ui.HistoryItemType
import timesheet.ui.TimesheetHistoryUIModel
import timesheet.ui.TimesheetSummaryUIModel
import timesheet.ui.TimesheetUiModel
import timesheet2.TimesheetState

//region Entry List



@Composable
fun TimesheetEntryList(
    timesheetUiModel: TimesheetUiModel,
    headerContent: @Composable ColumnScope.() -> Unit,
    summaryContent: @Composable (ColumnScope.(TimesheetSummaryUIModel) -> Unit),
    itemContent: @Composable (ColumnScope.(TimesheetHistoryUIModel) -> Unit),
    dateContent: @Composable (ColumnScope.(String) -> Unit),
    emptyContent: @Composable (ColumnScope.() -> Unit),
) {
    // All rows are composed at once in a single scrolling Column, not a lazy list, so composition
    // cost grows with the number of history entries.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.padding_normal)),
    ) {
        Text(
            text = stringResource(R.string.timesheet_history),
            color = TextShade.Base.color,
            style = AppThemeLocals.current.titleStyle,
        )

        ScreenSpacer(R.dimen.padding_small)

        // The first card stacks the caller's header above a divider, then the summary slot, which
        // receives historyOverview from the same model as the rows.
        CardView {
            headerContent()
            Divider()
            ScreenSpacer()
            summaryContent(timesheetUiModel.historyOverview)
            ScreenSpacer()
        }

        ScreenSpacer(R.dimen.padding_small)

        CardView {
            // This checks the raw list. A history holding only NONE rows is not empty here,
            // so emptyContent is skipped and the card shows just the spacer.
            if (timesheetUiModel.history.isEmpty()) {
                emptyContent()
            } else {
                // Rows keep list order. A LEAVE row passes only its date string to dateContent,
                // while a TIMESHEET row passes the whole row model to itemContent.
                timesheetUiModel.history.forEach { h ->
                    when (h.itemType) {
                        HistoryItemType.LEAVE -> dateContent(h.date)
                        HistoryItemType.TIMESHEET -> itemContent(h)
                        // NONE rows draw nothing. The empty view comes only from the
                        // isEmpty branch above.
                        HistoryItemType.NONE -> Unit
                    }
                }
            }
            ScreenSpacer()
        }
    }
}

//endregion

//region Screen Wrapper Logic

@Composable
fun TimesheetScreen(
    model: TimesheetViewModel = hiltViewModel(),
    onNavigateToLogin: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The `by` delegate makes every new state emission recompose this screen. Collection pauses
    // while the lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    // The loading, error-dialog and redirect flows are handed to ScreenWrapper straight from the
    // model, separately from the state collected above.
    ScreenWrapper(
        ScreenWrapperData(
            toolbarData =
                ToolbarData(
                    title = stringResource(R.string.shifts__breaks),
                    showBackIcon = true,
                    toolbarLeftIconClick = onBackClick
                ),
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            navigateToLogin = onNavigateToLogin,
            content = {
                TimesheetBody(
                    state = state,
                    onDayClick = { date: String -> model.sendIntent(TimesheetMviIntent.OnClickDay(date)) },
                    onShowDateRangeDialog = { model.sendIntent(TimesheetMviIntent.ShowDateRangeDialog) },
                    onRefresh = { model.sendIntent(TimesheetMviIntent.RefreshTimesheet) },
                )
            },
        ),
    )

    // The picker is a sibling of ScreenWrapper, not part of its content. Dismiss and confirm only
    // send intents, so the dialog stays open until the model clears showDateRangePickerDialog.
    DateRangePicker(
        DateRangeModel(
            showDatePicker = state.showDateRangePickerDialog,
            selectedMillis = state.selectedMillis,
            rangeMillis = state.rangeMillis,
            title = LocalizedText.ResourceString(R.string.choose_period),
            onDismiss = { model.sendIntent(TimesheetMviIntent.OnDateRangeDismiss) },
            onConfirm = { start, end -> model.sendIntent(TimesheetMviIntent.OnDateRangeSelect(start, end)) }
        )
    )
}

/**
 * The material pullrefresh APIs are marked experimental, so this opt-in is required to call them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimesheetBody(
    state: TimesheetState,
    onDayClick: (String) -> Unit = {},
    onShowDateRangeDialog: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // This one flag drives the placeholder-versus-list choice, the refresh state and the
    // indicator, so all three switch together.
    val isLoading = state.loadState == LoadState.LOADING
    // onRefresh runs when a pull is released past the threshold. The spinner keeps showing until
    // loadState leaves LOADING.
    val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        if (isLoading) {
            showLoadingPlaceholder()
        } else {
            // Expansion is keyed by the row's date string in expandedDayIds, and toggling happens
            // in the model through OnClickDay(date). Two TIMESHEET rows with the same date would
            // therefore expand and collapse together.
            TimesheetEntryList(
                timesheetUiModel = state.timesheetUiModel,
                headerContent = { showDateRangeSelector(dateRangeText = state.dateRangeText, onClick = onShowDateRangeDialog) },
                summaryContent = TimesheetContentComposables.summaryContent,
                itemContent = { timesheet ->
                    val isExpanded = state.expandedDayIds.contains(timesheet.date)

                    showTimesheetItem(isExpanded, timesheet.date, timesheet.timesheetInfo, onDayClick)

                    if (isExpanded) {
                        // Details are composed only while the row is expanded, so collapsed rows
                        // never compose expandedTimesheet.
                        showTimesheetDetails(timesheet.timesheetInfo.expandedTimesheet)
                    }
                },
                dateContent = TimesheetContentComposables.leaveItemContent,
                emptyContent = TimesheetContentComposables.noTimesheetContent,
            )
        }

        // The indicator is the last child of the Box, so it is drawn above both the placeholder
        // and the list, pinned to the top center.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

//endregion
