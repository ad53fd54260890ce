/*
 * Builds the shift-preference screen in Compose. ShiftPrefRoute reads ShiftPrefState from the view
 * model and wraps the screen in ScreenWrapper, passing along the model's loading, error-dialog and
 * redirect flows. It also gives AvailabilityScreen one handler object per kind of edit, and each
 * handler sends the change back to the model as an intent. AvailabilityScreen uses loadState to
 * choose between placeholders and the editable content, and bundles the callbacks into
 * ShiftPrefActions for AvailabilityContent. State flows down through parameters, while edits and
 * the save click flow back up through those callbacks.
 */
@file:JvmName("AvailabilityScreenFunctions")

package com.dorvano.gtavailability.availability.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.availability2.dayList
import app.providers.DataProviders
import loading.loadingPlaceholder
import androidx.compose.ui.draw.clip
import app.availability2.AvailabilityListActions
import app.base.DayOfWeekFlag
import com.dorvano.hr.R
import app.ui.components.customBadge
import app.ui.components.labelButton
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import icons.IconSpec
import java.time.LocalTime
import app.base2.LoadState
import palette.InfoPalette
import palette.SurfacePalette
import app.availability.ui.ShiftPrefActions
import app.availability.ui.ShiftPrefState
import app.uimodel.ToolbarData
import availability3.AvailabilityUIModel

/**
 * Full-width save button, tagged SAVE_BTN so UI tests can find it. With the default onClick,
 * pressing it does nothing, so callers must pass one to get a save.
 */
@Composable
fun SaveButton(enabled: Boolean, onClick: () -> Unit = {}) {
    labelButton(
        modifier = Modifier
            .testTag("SAVE_BTN")
            .fillMaxWidth(),
        enabled = enabled,
        textRes = R.string.save_changes,
        onClick = onClick,
    )
}

/**
 * Lays out a stateless column: an info badge at the top, the day list in the middle and the save
 * button at the bottom. Every value it shows comes from its parameters.
 */
@Composable
fun AvailabilityContent(
    items: List<AvailabilityUIModel.DayUIModel>,
    isSaveEnabled: Boolean,
    shiftTimes: List<LocalTime>,
    actions: ShiftPrefActions = ShiftPrefActions()
) {
    // Remembered across recompositions, so the list keeps its scroll position when a single day's
    // edit produces a new items list.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.testTag("AVL_CONTENT")) {
        customBadge(
            modifier = Modifier
                .testTag("AVL_HELPER")
                .padding(top = dimensionResource(R.dimen.spacing_normal))
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
            backgroundColor = InfoPalette._50.color,
            textColor = InfoPalette._700.color,
            icon = IconSpec.Resource(R.drawable.ic_info),
            text = stringResource(R.string.preferences_disclaimer)
        )
        // weight(1f) gives the list all the height left after the badge and the button. The list
        // scrolls within that space and does not push the save button off screen.
        dayList(
            modifier = Modifier.weight(1f),
            listState = listState,
            itemList = items,
            shiftTimes = shiftTimes,
            listActions = actions.availabilityListActions
        )
        // The caller decides whether the button is enabled; AvailabilityScreen disables it only
        // while a save is in progress.
        SaveButton(enabled = isSaveEnabled, onClick = actions.onSave)
    }
}

/**
 * Skeleton shown instead of the content, with fixed-height rows drawn on the surface background
 * and the whole box tagged AVL_LOADING.
 */
@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier
            .background(color = SurfacePalette._50.color)
            .testTag("AVL_LOADING")
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_small))
                .fillMaxSize()
        ) {
            // seven placeholder rows while the preferences load
            repeat(7) {
                // The modifiers apply in order. The padding sits inside the fixed height, so each
                // visible block is the row height minus padding on both sides. The block is then
                // clipped to one rounded shape before loadingPlaceholder receives a second shape
                // with a smaller corner dimension.
                Spacer(
                    modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.size_large_80))
                                .padding(dimensionResource(R.dimen.padding_small))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)))
                        .loadingPlaceholder(RoundedCornerShape(dimensionResource(R.dimen.padding_small)))
                )
            }
        }
    }
}

/**
 * Wires the Hilt-provided view model to the screen. What happens after a save or on a redirect to
 * login is left to the caller through onSaved and navigateToLogin.
 */
@Composable
fun ShiftPrefRoute(
    model: AvailabilityViewModel = hiltViewModel(),
    onSaved: () -> Unit = {},
    navigateToLogin: () -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so on
    // return the screen picks up the latest state.
    val state: ShiftPrefState by model.state.collectAsStateWithLifecycle()
    // Logger taken from a composition local; here it is passed only to SaveShiftPrefClick.
    val logger = DataProviders.LocalLogger.current

    // Keyed on saveState, so onSaved fires once each time that value changes to
    // LOADED. Recomposing with the same value does not fire it again.
    LaunchedEffect(state.saveState) {
        if (state.saveState == LoadState.LOADED) {
            onSaved.invoke()
        }
    }

    // The content lambda builds new handler objects whenever it recomposes. Each new handler wraps
    // the same model, so the intents still reach the same place.
    ScreenWrapper(
        ScreenWrapperData(
            toolbarData = ToolbarData(),
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            navigateToLogin = navigateToLogin,
            content = {
                AvailabilityScreen(
                    uiState = state,
                    onDayAvailability = ShiftPrefDayChangedHandler(model),
                    onDayFlex = FlexibilityGivenHandler(model),
                    onShiftStart = ShiftStartHandler(model),
                    onShiftEnd = ShiftEndHandler(model),
                    onShiftHours = ShiftHoursHandler(model),
                    onSave = SaveShiftPrefClick(model, logger)
                )
            }
        )
    )
}

/**
 * Works from a state object and callbacks alone, with no view model. The nullable edit callbacks
 * default to null and are passed unchanged into AvailabilityListActions.
 */
@Composable
fun AvailabilityScreen(
    uiState: ShiftPrefState,
    onDayAvailability: ((DayOfWeekFlag, Boolean) -> Unit)? = null,
    onDayFlex: ((DayOfWeekFlag, Boolean) -> Unit)? = null,
    onShiftStart: ((DayOfWeekFlag, LocalTime) -> Unit)? = null,
    onShiftEnd: ((DayOfWeekFlag, LocalTime) -> Unit)? = null,
    onShiftHours: ((DayOfWeekFlag, Long) -> Unit)? = null,
    onSave: () -> Unit = {}
) {
    // Only LOADING shows placeholders. Every other loadState renders the content with whatever
    // items the state holds.
    if (uiState.loadState == LoadState.LOADING) {
        LoadingContent()
    } else {
        // Example: loadState LOADED with saveState LOADING shows the list with Save disabled, and
        // once saveState changes to LOADED the button is enabled again.
        AvailabilityContent(
            items = uiState.itemList,
            // Save is enabled unless a save is running.
            isSaveEnabled = uiState.saveState != LoadState.LOADING,
            shiftTimes = uiState.shiftTimeList,
            actions = ShiftPrefActions(
                availabilityListActions = AvailabilityListActions(
                    availabilityGiven = onDayAvailability,
                    flexGiven = onDayFlex,
                    updateShiftStart = onShiftStart,
                    updateShiftEnd = onShiftEnd,
                    updateShiftHours = onShiftHours
                ),
                onSave = onSave
            )
        )
    }
}
