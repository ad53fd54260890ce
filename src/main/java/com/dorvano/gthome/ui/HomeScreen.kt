/*
 * Builds the home screen from a HomeViewModel state and a shared PelteRexStore flag. HomeRoute
 * collects the view model state, watches the store's refreshHome flag and hands both to
 * ScreenWrapper, which also receives the loading, error and redirect flows. Inside the wrapper,
 * HomeScreen wraps everything in pull-to-refresh and picks between skeleton and real content from
 * loadState. Both content paths use the leave feature flag to decide the dashboard item count and
 * whether the two leave sections appear. Refreshes, whether from a pull or from the store flag,
 * reach the view model only as HomeMviIntent.RefreshScreen.
 */
package com.dorvano.gthome.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.agenda.DashboardContent
import app.agenda.LeaveRequestSection
import app.agenda.PendingDocumentsSection
import app.agenda.showAgendaSection
import app.base2.LoadState
import home.model2.DashboardItemUIModel
import app.home.state.HomeState
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.uimodel.ToolbarData
import com.dorvano.hr.R
import pelterex.PelteRexStore

@Composable
internal fun HomeContent(
    state: HomeState,
    onLeaveBtnClicked: () -> Unit = {},
    onLeaveItemClicked: (String) -> Unit = {},
    onOpenSlotsClicked: () -> Unit = {},
    onTimeSheetClicked: () -> Unit = {}
) {
    // uiModel may be null, and then every section receives null lists rather than empty ones.
    val uiModel = state.homeUiModel
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_normal_plus_plus))
            .verticalScroll(rememberScrollState())
    ) {
        // Drops any item whose itemId is 3 unless the leave feature is on. For example, ids 1, 2,
        // 3, 4 with leave disabled become 1, 2, 4.
        DashboardContent(
            dashboardItemList = uiModel?.dashboardItems?.filter { !(it.itemId == 3 && !state.isLeaveFeatureEnabled) }
        )
        showAgendaSection(
            agendaItems = uiModel?.agendaItems,
            showOpenSlots = state.isSlotFeatureEnabled,
            showTimesheet = state.isTimeSheetFeatureEnabled,
            onOpenSlotsClick = onOpenSlotsClicked,
            onTimesheetClick = onTimeSheetClicked
        )
        // Both leave sections are left out entirely when the feature is off, matching the
        // dashboard filter above.
        if (state.isLeaveFeatureEnabled) {
            PendingDocumentsSection(
                documents = uiModel?.documentLeaves,
                onDocumentClick = { onLeaveItemClicked.invoke(it) }
            )
            // Inside this branch showCreateButton always receives true.
            LeaveRequestSection(
                documents = uiModel?.leavesItems,
                onCreate = onLeaveBtnClicked,
                onDocumentClick = { onLeaveItemClicked.invoke(it) },
                showCreateButton = state.isLeaveFeatureEnabled
            )
        }
    }
}

/**
 * Skeleton shown while loadState is LOADING, shaped like HomeContent so the layout does not jump
 * when data arrives.
 */
@Composable
internal fun HomeLoadingContent(isLeaveFeatureEnabled: Boolean = true) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
            .testTag("HOME_LOADING_CONTAINER")
            .verticalScroll(rememberScrollState())
    ) {
        // Matches the one item HomeContent filters out when leave is disabled, so the placeholder
        // count tracks the real dashboard.
        val dashBoardCount = if (isLeaveFeatureEnabled) 4 else 3
        DashboardContent(
            dashboardItemList = MutableList(dashBoardCount) { DashboardItemUIModel() },
            loading = true
        )
        showAgendaSection(
            isLoading = true
        )
        if (isLeaveFeatureEnabled) {
            PendingDocumentsSection(
                isLoading = true
            )
            LeaveRequestSection(
                isLoading = true,
                showCreateButton = true
            )
        }
    }
}

@Composable
internal fun HomeRoute(
    model: HomeViewModel = hiltViewModel(),
    onLeaveBtnClicked: () -> Unit = {},
    onLeaveItemClicked: (String) -> Unit = {},
    onOpenSlotsClicked: () -> Unit = {},
    onTimeSheetClicked: () -> Unit = {},
    navigateToLogin: () -> Unit = {},
    onRefreshClicked: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only reacts to state
    // while visible.
    val state = model.state.collectAsStateWithLifecycle()
    val pelteRex = PelteRexStore.getState().collectAsStateWithLifecycle()
    // Keyed on the flag, the effect reruns on each change. Resetting it to false afterwards lets a
    // later true change the key again and trigger another refresh; the rerun caused by the reset
    // does nothing.
    LaunchedEffect(pelteRex.value.refreshHome) {
        if (pelteRex.value.refreshHome) {
            model.sendIntent(HomeMviIntent.RefreshScreen)
            PelteRexStore.setRefreshHome(false)
        }
    }
    ScreenWrapper(
        ScreenWrapperData(
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            onPopupPositiveClick = onRefreshClicked,
            navigateToLogin = navigateToLogin,
            content = {
                HomeScreen(
                    state = state.value,
                    onLeaveBtnClicked = onLeaveBtnClicked,
                    onLeaveItemClicked = onLeaveItemClicked,
                    onOpenSlotsClicked = onOpenSlotsClicked,
                    onTimeSheetClicked = onTimeSheetClicked,
                    refreshScreen = { model.sendIntent(HomeMviIntent.RefreshScreen) }
                )
            },
            toolbarData = ToolbarData()
        )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun HomeScreen(
    state: HomeState,
    onLeaveBtnClicked: () -> Unit,
    onLeaveItemClicked: (String) -> Unit,
    onOpenSlotsClicked: () -> Unit,
    onTimeSheetClicked: () -> Unit,
    refreshScreen: () -> Unit
) {
    // This one flag drives both the spinner and the choice of skeleton versus content, so a pull
    // that sets LOADING also swaps in the skeleton.
    val isLoading = state.loadState == LoadState.LOADING
    // A pull calls refreshScreen, which HomeRoute wires to HomeMviIntent.RefreshScreen.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = refreshScreen
    )
    val pullToRefreshModifier: Modifier = Modifier
        .pullRefresh(pullToRefreshState)
    Box(
        modifier = pullToRefreshModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (isLoading) {
            HomeLoadingContent(state.isLeaveFeatureEnabled)
        } else {
            HomeContent(
                state = state,
                onLeaveBtnClicked = onLeaveBtnClicked,
                onLeaveItemClicked = onLeaveItemClicked,
                onOpenSlotsClicked = onOpenSlotsClicked,
                onTimeSheetClicked = onTimeSheetClicked
            )
        }
        // Drawn after the content, so it sits above it at the top centre of the Box.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
