/*
 * Renders the open-shifts screen: a store picker, a list of days with their slots, and
 * confirmation dialogs for booking or dropping slots. OpenSlotsScreen collects the view model's
 * state and turns each user gesture into a SlotsMviIntent sent back to it, so the UI keeps no
 * state of its own beyond scroll, pull-refresh and sheet state. SlotsContent uses the two load
 * states to choose between shimmer placeholders, the empty message and the day list. SlotDaysList,
 * DayRow, SlotDayCards and SlotItem then narrow down to one row per slot. Booking and dropping
 * take two steps: a slot tap sends one intent, and the dialogs, driven by state flags, send the
 * confirm or cancel intent.
 */
package app.openslots

import app.ui.components.shimmerEffect
import app.ui.components.ShimmerBox
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.buttonWithProperties
import app.ui.components.AppIcon
import app.ui.components.AppText
import app.ui.components.ButtonProperties
import app.ui.components.ButtonSize
import app.ui.components.CardView
import app.ui.components.ListItem
import app.ui.components.ClickableTextFieldModel
import app.ui.components.PopupDialog
import app.ui.components.PopupUIModel
import app.ui.components.ScreenWithSheet
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.ui.components.customBadge
import app.ui.components.TextModel
import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import com.dorvano.gtshifts.slots.presentation.viewmodel.SlotsMviIntent
import com.dorvano.hr.R
import icons.AppIcons
import icons.IconSpec
import app.ui.theme.ContentColor
import app.ui.theme.GreyColor
import app.ui.theme.InfoColor
import app.ui.theme.LocalAppTypography
import app.ui.theme.TextColor
import app.base2.LoadState
import kotlinx.coroutines.launch
import booking.ui.BookingAction
import booking.ui.DaySlots
import booking.ui.Slots
import booking.ui.WareHouseItemUiModel
import slots.viewmodel.state.SlotsState
import app.uimodel.ToolbarData
import java.util.Locale

/**
 * Placeholder shown while stores or slots load: a grey box of stacked shimmer bars, tagged so UI
 * tests can tell that loading is in progress.
 */
@Composable
fun LoadingSlots() {
    Box(
        modifier = Modifier
            .background(GreyColor._50.color)
            .testTag("SLOTS_LOADING")
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_small))
                .fillMaxHeight()
        ) {
            // The count of seven is fixed and does not depend on how many days will arrive.
            repeat(7) {
                // Padding comes before clip, so the gap between bars lies outside the rounded,
                // shimmering shape.
                ShimmerBox(
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.size_large_80))
                        .padding(dimensionResource(R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                        .shimmerEffect(RoundedCornerShape(dimensionResource(R.dimen.padding_small)))
                )
            }
        }
    }
}

/**
 * Connects the view model to the screen. Toolbar, loading overlay, error dialog and redirects are
 * handled by ScreenWrapper from the view model's flows. The body sits inside a bottom sheet that
 * lists the stores.
 */
@Composable
fun OpenSlotsScreen(
    model: OpenSlotsViewModel = hiltViewModel(),
    navigateToLogin: () -> Unit = {},
    onBackPressedAction: () -> Unit = {},
) {
    // Recomposes on every new SlotsState, and every child reads uiState.value from here, so all of
    // them see the same snapshot.
    val uiState = model.state.collectAsState()
    // Showing and hiding the sheet are suspend calls, so click lambdas must launch them on this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // In onSlotSelect, only BookingAction.DROP maps to DropSlots; every other action sends
    // BookSlots.
    ScreenWrapper(
        ScreenWrapperData(
            ToolbarData(
                title = stringResource(R.string.open_shifts),
                showBackIcon = true,
                toolbarLeftIconClick = onBackPressedAction,
            ),
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            navigateToLogin = navigateToLogin,
            content = {
                ScreenWithSheet(
                    screenContent = { sheetState ->
                        SlotsContent(
                            state = uiState.value,
                            onDayClick = { model.sendIntent(SlotsMviIntent.OnClickDay(it)) },
                            onStoreClick = { coroutineScope.launch { sheetState.show() } },
                            onRefresh = { model.sendIntent(SlotsMviIntent.RefreshWarehouse) },
                            onSlotSelect = { slot, action ->
                                model.sendIntent(if (action == BookingAction.DROP) SlotsMviIntent.DropSlots(slot) else SlotsMviIntent.BookSlots(slot))
                            },
                        )
                    },
                    bottomSheetContent = { sheetState ->
                        Column {
                            // Each store becomes one clickable row. An empty store list leaves the
                            // sheet with no rows.
                            uiState.value.storeUiModel.data.forEach { wareHouse ->
                                Text(
                                    text = wareHouse.name.orEmpty(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The selection intent is sent first, then the hide is
                                            // launched without waiting for it.
                                            model.sendIntent(SlotsMviIntent.OnStoreSelect(wareHouse.id))
                                            coroutineScope.launch { sheetState.hide() }
                                        }
                                        .padding(dimensionResource(R.dimen.padding_normal))
                                )
                            }
                        }
                    },
                    messageId = R.string.select_store,
                )
            },
        )
    )

    // Visibility comes only from the state flags. Confirm and cancel go back as intents, so the
    // view model decides which slots are pending and when the dialog closes.
    BookConfirmationDialog(
        showDialog = uiState.value.showBookSlotsDialog,
        onConfirm = { model.sendIntent(SlotsMviIntent.BookSlotsConfirmed) },
        onDismiss = { model.sendIntent(SlotsMviIntent.BookSlotsCanceled) }
    )
    DropConfirmationDialog(
        showDialog = uiState.value.showDropSlotsDialog,
        onConfirm = { model.sendIntent(
            SlotsMviIntent.DropSlotsConfirmed) },
        onDismiss = { model.sendIntent(
            SlotsMviIntent.DropSlotsCanceled) }
    )
}

/**
 * Chooses what to show from two load states. If warehouseLoadState is LOADING, only the shimmer
 * shows, with no store selector. If warehouses are loaded but slotsLoadState is LOADING, the
 * selector shows above the shimmer. Otherwise the day list or the empty message appears.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SlotsContent(
    state: SlotsState,
    onDayClick: (String) -> Unit = {},
    onStoreClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onSlotSelect: (Slots, BookingAction) -> Unit = { _, _ -> }
) {
    // The refresh spinner follows only the warehouse load, so a slots-only reload shows shimmer
    // but no spinner.
    val isRefreshing = state.warehouseLoadState == LoadState.LOADING
    // A completed pull calls onRefresh, which in OpenSlotsScreen sends RefreshWarehouse.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        if (isRefreshing) {
            LoadingSlots()
        } else {
            Column {
                val items = state.storeUiModel.data
                // If no store matches selectedStore, the first store is shown instead. An empty
                // list gives null, and the selector text is then empty.
                val selectedStore = items.find { it.id == state.selectedStore }
                StoreSelector(
                    store = selectedStore ?: items.firstOrNull(),
                    onStoreSelect = onStoreClick,
                )
                if (state.slotsLoadState == LoadState.LOADING) {
                    LoadingSlots()
                } else {
                    SlotsOrEmptyState(
                        state = state,
                        onDayClick = onDayClick,
                        onSlotSelect = onSlotSelect,
                    )
                }
            }
        }
        // Declared after the content inside the Box, so it draws on top of it at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The description string takes the lowercased "book" label as its argument, so the sentence uses
 * the same word as the positive button. Lowercasing uses the device's default locale.
 */
@Composable
fun BookConfirmationDialog(showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    PopupDialog(
        showDialog,
        PopupUIModel(
            description = stringResource(
                R.string.slot_book_confirmation,
                stringResource(R.string.book).lowercase(Locale.getDefault())
            ),
            positiveButtonText = stringResource(R.string.book),
            negativeButtonText = stringResource(R.string.cancel),
            onNegativeClick = onDismiss,
            onPositiveClick = onConfirm,
        )
    )
}

/**
 * Same as BookConfirmationDialog, using the drop strings and the drop confirm and cancel
 * callbacks.
 */
@Composable
fun DropConfirmationDialog(showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    PopupDialog(
        showDialog,
        PopupUIModel(
            description = stringResource(
                R.string.slot_drop_confirmation,
                stringResource(R.string.drop).lowercase(Locale.getDefault())
            ),
            positiveButtonText = stringResource(R.string.drop),
            negativeButtonText = stringResource(R.string.cancel),
            onNegativeClick = onDismiss,
            onPositiveClick = onConfirm,
        )
    )
}

/**
 * Any state with no days shows the message, whatever the result of the last slots load was.
 * Otherwise the full day list is drawn.
 */
@Composable
fun SlotsOrEmptyState(
    state: SlotsState,
    onDayClick: (String) -> Unit,
    onSlotSelect: (Slots, BookingAction) -> Unit,
) {
    if (state.slotsUiModel.days.isEmpty()) {
        NoSlotsMessage()
    } else {
        SlotDaysList(state, onDayClick, onSlotSelect)
    }
}

/**
 * verticalScroll keeps the content scrollable even when it fits, which gives the surrounding
 * pullRefresh a scroll gesture to react to while there are no slots.
 */
@Composable
fun NoSlotsMessage() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.no_slots),
            modifier = Modifier.testTag("SLOTS_NOT_AVAILABLE")
        )
    }
}

/**
 * Draws one card for a day, with one row per slot: the slot text on the left, taking the free
 * width, and its action on the right.
 */
@Composable
fun SlotDayCards(
    daySlots: List<Slots>,
    bookedSlotIds: List<String>,
    dropSelectionIds: List<String>,
    onSlotSelect: (Slots, BookingAction) -> Unit,
) {
    CardView(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_small),
                vertical = dimensionResource(R.dimen.padding_small)
            )
        ) {
            daySlots.forEach { slot ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(
                        Modifier
                            .weight(1f)
                            .padding(
                                end = dimensionResource(R.dimen.padding_small),
                                top = dimensionResource(R.dimen.padding_normal),
                                bottom = dimensionResource(R.dimen.padding_normal)
                            ),
                        TextModel(slot.slotText, "SLOT_TEXT")
                    )
                    // A slot counts as selected when its id is pending either booking or dropping.
                    // Both checks are linear scans of the lists.
                    val isSelected = bookedSlotIds.contains(slot.slotId) ||
                            dropSelectionIds.contains(slot.slotId)

                    // SlotItem passes back the action it was built with, which goes to
                    // onSlotSelect together with this slot.
                    SlotItem(
                        action = slot.action,
                        isSelected = isSelected,
                        onClick = { onSlotSelect(slot, it) },
                    )
                }
            }
        }
    }
}

/**
 * LazyColumn keys each item on day.date, so dates must be unique within days: duplicate keys make
 * LazyColumn throw. Keys also let scroll position follow a day when the list changes.
 */
@Composable
fun SlotDaysList(
    state: SlotsState,
    onDayClick: (String) -> Unit = {},
    onSlotSelect: (Slots, BookingAction) -> Unit = { _, _ -> },
) {
    val listState = rememberLazyListState()
    val dayItems = state.slotsUiModel.days

    LazyColumn(
        modifier = Modifier.testTag("SLOTS_DAY_LIST"),
        state = listState,
        contentPadding = PaddingValues(dimensionResource(R.dimen.padding_small)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        // Days are expanded by default. Only dates listed in collapsedDaysIds are drawn collapsed.
        items(items = dayItems, key = { day -> day.date }) { day ->
            DayRow(
                isExpanded = !state.collapsedDaysIds.contains(day.date),
                day = day,
                bookedSlotIds = state.bookingSlotsIds,
                dropSelectionIds = state.droppingSlotsIds,
                onDayClick = onDayClick,
                onSlotSelect = onSlotSelect,
            )
        }
    }
}

/**
 * Shows the chosen store's name, or empty text when store is null. Tapping the item calls
 * onStoreSelect, which in OpenSlotsScreen opens the store sheet.
 */
@Composable
fun StoreSelector(
    store: WareHouseItemUiModel?,
    onStoreSelect: () -> Unit,
) {
    ListItem(
        Modifier.padding(dimensionResource(R.dimen.padding_normal)),
        ClickableTextFieldModel(
            null,
            store?.name ?: "",
            R.string.select_store,
            R.string.select_store,
            false,
            true
        ),
        onStoreSelect,
    )
}

/**
 * The branch is chosen by action.code minus one. For example, code 1 gives 0 and draws a button,
 * code 2 gives 1 and draws a badge, and code 3 gives 2 and draws nothing.
 */
@Composable
fun SlotItem(
    action: BookingAction,
    isSelected: Boolean,
    onClick: (BookingAction) -> Unit,
) {
    // 0: actionable button, 1: info tag, any other type renders nothing
    when (action.code - 1) {
        0 -> {
            // action.clickable and isSelected go straight into the button properties. The size is
            // always SMALL, and the variant comes from the action.
            val buttonProperties = ButtonProperties(
                action.clickable,
                isSelected,
                ButtonSize.SMALL,
                action.buttonVariant,
            )
            // Keyed on onClick and action, so the same click lambda is reused across
            // recompositions until either of them changes.
            val onButtonClick = remember(onClick, action) { { onClick(action) } }
            buttonWithProperties(
                onClick = onButtonClick,
                properties = buttonProperties,
                content = {
                    Text(text = stringResource(action.textRes))
                },
            )
        }
        1 -> {
            // The badge takes no click handler, so onClick is never called for this kind of
            // action.
            customBadge(
                backgroundColor = InfoColor._50.color,
                textColor = InfoColor._700.color,
                icon = IconSpec.Drawable(R.drawable.ic_info),
                text = stringResource(action.textRes),
            )
        }
        // Code 3 explicitly draws nothing, like any code not covered above.
        2 -> {}
        else -> {}
    }
}

/**
 * Draws a day header with the date, the slot count and an expand arrow, and below it the slot card
 * when the day is expanded. Only the arrow icon is clickable: it sends the day's date through
 * onDayClick, and the caller decides the new collapsed state.
 */
@Composable
fun DayRow(
    isExpanded: Boolean,
    day: DaySlots,
    bookedSlotIds: List<String>,
    dropSelectionIds: List<String>,
    onDayClick: (String) -> Unit,
    onSlotSelect: (Slots, BookingAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.padding_small)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = day.date,
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.padding_small))
                .testTag("SLOT_DAY_TEXT"),
            color = TextColor.Base.color,
            style = LocalAppTypography.current.titleSmall,
        )
        // day.slots.size is passed twice: once to pick the plural form and once as the number
        // shown. For example, one slot picks the singular form with 1 in it.
        Text(
            text = pluralStringResource(
                R.plurals.shifts,
                day.slots.size,
                day.slots.size
            ),
            modifier = Modifier.testTag("SHIFTS"),
            color = ContentColor.Base.color,
            textAlign = TextAlign.End,
            style = LocalAppTypography.current.bodySmall,
        )
        // The test tag follows the expansion state, so tests can check whether a day is open.
        AppIcon(
            iconSpec = IconSpec.Vector(if (isExpanded) AppIcons.ArrowUp else AppIcons.ArrowDown),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_micro))
                .clickable { onDayClick(day.date) }
                .testTag(if (isExpanded) "SLOTS_DAY_EXPANDED" else "SLOTS_DAY_COLLAPSED"),
            size = R.dimen.spacing_irrational,
            tint = ContentColor.Base.color,
        )
    }
    // A collapsed day draws only its header row, and its slots are not composed at all.
    if (isExpanded) {
        SlotDayCards(
            daySlots = day.slots,
            bookedSlotIds = bookedSlotIds,
            dropSelectionIds = dropSelectionIds,
            onSlotSelect = onSlotSelect
        )
    }
}
