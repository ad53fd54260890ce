/*
 * Compose UI for a notifications screen. NotificationRoute collects the view model's state and an
 * observed count, and it sends intents on create, on back press and when the count changes. It
 * hands NotificationTabs callbacks that turn refresh and paging requests into intents.
 * NotificationTabs keeps the selected tab locally and shows shimmer placeholders while loadState
 * is LOADING. Otherwise NotificationBody picks the list for that tab and shows either cards or an
 * empty view. One LazyListState is shared between the list and the paging check, so reaching the
 * last item can request the next page of 20.
 */
package com.dorvano.gtnotifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.dorvano.designsystem.util.BackHandler
import com.dorvano.designsystem.util.OnLifecycleEvent
import app.ui.components.CardView
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import components.showLoader
import components.tabRow
import app.base2.LoadState
import app.ui.components.shimmerEffect
import ui.datepicker.NotificationModel
import notificationui.NotificationState
import app.providers.DataProviders.LocalLogger
import theme.PaletteColor
import app.uimodel.ToolbarData

@Composable
private fun EmptyView(modifier: Modifier) {
    // The vertical scroll lets a drag on the empty view reach the pullRefresh modifier in
    // NotificationTabs through nested scrolling, so the user can still refresh when there are no
    // items.
    Column(
        modifier = modifier
            .testTag("NOTIFICATION_EMPTY_VIEW")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = com.dorvano.hr.R.string.you_have_no_notifications),
            modifier = Modifier.testTag("NO_NOTIFICATION_TEXT")
        )
    }
}

@Composable
private fun NotificationList(modifier: Modifier, notifications: List<NotificationModel>, listState: LazyListState) {
    // listState comes from NotificationTabs, so its last-item check reads this list's layout.
    LazyColumn(
        modifier = modifier.testTag("NOTIFICATION_CONTENT_VIEW"),
        state = listState,
        contentPadding = PaddingValues(dimensionResource(com.dorvano.hr.R.dimen.padding_normal)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(com.dorvano.hr.R.dimen.padding_normal)),
    ) {
        // Items are added by position with no key, and each one is wrapped in a CardView.
        items(notifications) { notification ->
            CardView {
                NotificationCardContent(notification)
            }
        }
    }
}

@Composable
internal fun NotificationBody(modifier: Modifier, state: NotificationState, selectedTab: Int, listState: LazyListState) {
    val list = remember(selectedTab, state) { // call it again if these values change (the state too, or pages loaded later stay hidden).
        // Tab indices follow the order of the tabs array in NotificationTabs: 0 is all, 1 is read
        // and 2 is unread. For example, selectedTab 1 yields state.readNotifications, and any
        // other index falls back to the full list.
        when (selectedTab) {
            0 -> {
                state.notifications
            }

            1 -> {
                state.readNotifications
            }

            2 -> {
                state.unreadNotifications
            }

            else -> {
                state.notifications
            }
        }
    }
    // An empty list, such as a tab with no read items, shows EmptyView instead of an empty
    // LazyColumn.
    if (list.size > 0) {
        NotificationList(modifier, list, listState)
    } else {
        EmptyView(modifier)
    }
}

@Composable
internal fun LoadingView() {
    Box(
        modifier = Modifier
            .background(PaletteColor._50.color)
            .testTag("NOTIFICATION_LOADING_VIEW"),
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(com.dorvano.hr.R.dimen.padding_small))
                .fillMaxSize(),
        ) {
            // Placeholder rows shown while the notifications are loading
            repeat(14) {
                // Each row takes the full row height. Padding is applied before clip and shimmer,
                // so the rounded shimmer is drawn inside the padded area, and the padding makes
                // the gaps between rows.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(com.dorvano.hr.R.dimen.size_large_80))
                        .padding(dimensionResource(com.dorvano.hr.R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(com.dorvano.hr.R.dimen.spacing_normal_plus)))
                        .shimmerEffect(RoundedCornerShape(dimensionResource(com.dorvano.hr.R.dimen.padding_small))),
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationTabs(
    modifier: Modifier,
    state: NotificationState,
    loadNotification: () -> Unit,
    loadMoreNotification: (offset: Int, limit: Int) -> Unit,
) {
    // One flag drives both the refresh indicator and the switch to LoadingView, so during a
    // refresh the list is replaced by placeholders.
    val loading = state.loadState == LoadState.LOADING
    val pullRefreshState = rememberPullRefreshState(refreshing = loading, onRefresh = { loadNotification() })

    // Because remember has no keys, state.selectedTab is read only on first composition. Tab
    // changes stay in this local state and are only logged, not sent to the view model.
    val selectedTab = remember { mutableIntStateOf(state.selectedTab) }

    // The order of these tabs must match the indices used in NotificationBody.
    val tabs = arrayOf(
        com.dorvano.hr.R.string.all,
        com.dorvano.hr.R.string.read,
        com.dorvano.hr.R.string.unread,
    )

    val logger = LocalLogger.current
    val listState = rememberLazyListState()
    // derivedStateOf makes readers react only when the boolean flips, not on every scroll frame.
    // For example, with totalItemsCount 20 and last visible index 19 it is true. With no items,
    // lastOrNull gives null, so it is false.
    val isLastItemVisible = remember {
        derivedStateOf {
            val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastItem != null && lastItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Sent from an effect, once each time the last item comes into view while more pages remain.
    LaunchedEffect(isLastItemVisible.value, state.loadingMore) {
        if (isLastItemVisible.value && state.loadingMore) {
            // The offset comes from state and the page size is fixed at 20. The effect restarts
            // only when one of its keys changes, so resting at the bottom does not repeat the
            // request.
            loadMoreNotification(state.offset, 20)
        }
    }
    // Selecting a tab updates the local index and logs it as a string, such as "2" for unread.
    tabRow(
        tabs = tabs,
        selectedIndex = selectedTab.value,
        onTabSelect = {
            selectedTab.value = it
            logger.logButtonClick("screen_notification", "select_notification_tab", selectedTab.value.toString())
        },
        tabContent = {
            Column(
                modifier = Modifier.pullRefresh(pullRefreshState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While loading, the shared loader is shown along with the placeholder rows.
                if (loading) {
                    showLoader()
                    LoadingView()
                } else {
                    // weight(1f) is applied in the Column scope, so the body fills the height left
                    // under the tabs.
                    NotificationBody(modifier.weight(1f), state, selectedTab.value, listState = listState)
                }
            }
        },
    )
}

@Composable
fun NotificationRoute(
    modifier: Modifier = Modifier,
    model: NotificationViewModel = hiltViewModel(),
    navigateToLogin: () -> Unit = { },
    onBack: () -> Unit = { },
) {
    // The state comes from a flow, while count comes from LiveData and stays null until the
    // LiveData holds a value.
    val state by model.state.collectAsState()
    val count by model.stateLiveData().observeAsState()
    // A null value is treated as 0. Sent from an effect, once per count.
    LaunchedEffect(count) {
        // A count of 3 triggers a fetch, while 0 or null does nothing. The same count seen again
        // does not restart the effect.
        if ((count ?: 0) > 0) {
            model.sendIntent(NotificationMviIntent.FetchNotificationData)
        }
    }

    /* This is how we can handle all * hardware * back button events such as pressing back arrows*/
    BackHandler(
        onBackPressed = {
            model.sendIntent(NotificationMviIntent.OnBackPress)
            onBack()
        },
    )
    /* Screen Lifecycle. This is how we can keep track of screen and do necessary actions based on the screen lifecycle */
    OnLifecycleEvent(onEvent = { _, event ->
        when (event) {
            // Only ON_CREATE is acted on, sending LoadScreen, and every other lifecycle event is
            // ignored.
            Lifecycle.Event.ON_CREATE -> {
                model.sendIntent(NotificationMviIntent.LoadScreen)
            }

            else -> {}
        }
    })
    // ScreenWrapper gets the model's loading, error-dialog and redirection flows alongside the
    // content. The content lambdas map refresh and load-more callbacks to FetchNotificationData
    // and OnLoadMoreNotificationData intents.
    ScreenWrapper(
        ScreenWrapperData(
            toolbarData = ToolbarData(),
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            navigateToLogin = navigateToLogin,
            content = {
                NotificationTabs(
                    modifier = modifier,
                    state =state,
                    loadNotification = { model.sendIntent(NotificationMviIntent.FetchNotificationData) },
                    loadMoreNotification = {offset, limit ->
                        model.sendIntent(NotificationMviIntent.OnLoadMoreNotificationData(offset, limit))
                    },
                )
            },
        ),
    )
}
