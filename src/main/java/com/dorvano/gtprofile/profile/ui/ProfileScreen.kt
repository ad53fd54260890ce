/*
 * Compose UI for the profile screen. ProfileRoute collects the view model's state, handles a
 * logout redirect and passes the state to ProfileBody inside a ScreenWrapper. ProfileBody shows a
 * skeleton while loading and otherwise ProfileContent, whose item clicks are routed by item code
 * to language, logout or role callbacks. User actions return to the view model as intents, and a
 * role-change dialog is driven by the state's showDialog flag.
 */
package com.dorvano.gtprofile.profile.ui

import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.dorvano.hr.R
import colors.NeutralColor
import app.ui.components.CardView
import app.ui.components.Divider
import app.ui.components.PopupUIModel
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.ui.components.showPopup
import notification2.LocalizedText
import app.base2.LoadState
import menu.ProfileItemType
import app.providers.DataProviders
import app.uimodel.ToolbarData
import app.ui.sheet.ResourceText
import profilestate.ProfileRedirect
import profilestate.ProfileState
import app.profile.compose.PersonInfo
import app.profile.compose.PersonInfoLoading
import app.profile.compose.ProfileList
import app.profile.compose.ProfileListItemLoading

/**
 * Puts the person card and item list in one card, with the time zone line below it; a null
 * personInfo drops only the person block, while the divider and list still render.
 */
@Composable
fun ProfileContent(
    uiModel: ProfileUIModel,
    items: List<ProfileUIModel.ProfileItemModel>,
    timeZone: String?,
    onItemClick: (item: ProfileUIModel.ProfileItemModel) -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        CardView(
            Modifier
                .testTag("PROFILE_LOADED")
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_medium))
        ) {
            uiModel.personInfo?.let {
                PersonInfo(personInfoModel = it)
            }
            Divider()
            ProfileList(itemList = items, onItemClick)
        }
        // With no loaded zone the line is omitted; otherwise the zone fills the parameter of the
        // timezone_info string.
        timeZone?.let {
            ResourceText(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_medium),
                        end = dimensionResource(id = R.dimen.spacing_medium),
                    ),
                resource = R.string.timezone_info,
                param = timeZone,
                tag = "PROFILE_TIME_ZONE",
            )
        }
    }
}

/**
 * Placeholder that mirrors ProfileContent's layout, tagged PROFILE_LOADING so tests can tell it
 * from the loaded card.
 */
@Composable
fun ProfileLoading() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .testTag("PROFILE_LOADING"),
        contentAlignment = Alignment.Center
    ) {
        // clip precedes background in the chain, so the neutral fill is drawn inside the rounded
        // shape; swapping them would paint square corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(dimensionResource(id = R.dimen.spacing_medium))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_normal_plus)))
                .background(NeutralColor._50.color),
        ) {
            PersonInfoLoading()
            Divider()
            // Always four skeleton rows, whatever the real list length.
            repeat(4) {
                ProfileListItemLoading()
            }
        }
    }
}

/**
 * The view model defaults to a Hilt-provided instance; the caller handles language selection and
 * navigation to login.
 */
@Composable
fun ProfileRoute(
    viewModel: ProfileViewModel = hiltViewModel(),
    onClickChangeLanguage: (languages: ArrayList<ProfileUIModel.GetLanguageUIModel>) -> Unit,
    navigateToLogin: () -> Unit
) {
    // Lifecycle-aware collection pauses while the screen is below STARTED; each new state
    // recomposes this function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val analytics = DataProviders.LocalLogger.current

    // Clear shown notifications before leaving for the login screen
    if (state.redirect == ProfileRedirect.LOGOUT) {
        (LocalContext.current.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager).cancelAll()
        // This runs during composition rather than in an effect, so it repeats on each
        // recomposition while the redirect stays LOGOUT.
        navigateToLogin()
    }

    // ScreenWrapper receives the view model's loading, result and redirect holders plus the same
    // login callback; the trailing lambda supplies the body.
    ScreenWrapper(
        ScreenWrapperData(
            ToolbarData(),
            viewModel.loadingState,
            viewModel.resultState,
            viewModel.redirect,
            navigateToLogin = navigateToLogin,
        ) {
            // Logout sends its intent and logs the click; role change only sends SwitchRole,
            // leaving confirmation to the dialog below.
            ProfileBody(
                uiState = state,
                onLogoutClick = {
                    viewModel.sendIntent(ProfileMviIntent.Logout)
                    analytics.logButtonClick("screen_profile", "click_logout", "")
                },
                onChangeRole = {
                    viewModel.sendIntent(ProfileMviIntent.SwitchRole)
                },
                onClickChangeLanguage = onClickChangeLanguage
            )
        }
    )

    // The dialog exists only when another profile has label text; showDialog still decides
    // visibility.
    state.profile.personInfo?.otherProfile?.text?.let {
        RoleChangeDialog(
            show = state.showDialog,
            role = it,
            onConfirm = {
                viewModel.sendIntent(ProfileMviIntent.SwitchRoleConfirmed)
            },
            onCancel = {
                viewModel.sendIntent(ProfileMviIntent.SwitchRoleCanceled)
            })
    }
}

@Composable
fun ProfileBody(
    uiState: ProfileState,
    onLogoutClick: () -> Unit,
    onChangeRole: () -> Unit,
    onClickChangeLanguage: (languages: ArrayList<ProfileUIModel.GetLanguageUIModel>) -> Unit,
) {
    // Every state other than LOADING, errors included, renders the content with whatever profile
    // data the state holds.
    when (uiState.loadState) {
        LoadState.LOADING -> {
            ProfileLoading()
        }
        else -> {
            ProfileContent(
                uiModel = uiState.profile, items = uiState.profileItems, timeZone = uiState.timeZone
            ) {
                // Items are matched by uiConfig.code against ProfileItemType codes; an unmatched
                // code does nothing. For example, a LANGUAGE item passes the profile's languages
                // to onClickChangeLanguage.
                when (it.uiConfig.code) {
                    ProfileItemType.LANGUAGE.code -> onClickChangeLanguage(uiState.profile.languages)
                    ProfileItemType.LOGOUT.code -> onLogoutClick()
                    ProfileItemType.CHANGE_ROLE.code -> onChangeRole()
                }
            }
        }
    }
}

/**
 * The message embeds the target role's localized text; OK calls onConfirm, Cancel calls onCancel,
 * and show is passed to showPopup.
 */
@Composable
fun RoleChangeDialog(
    show: Boolean,
    role: LocalizedText,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    showPopup(
        show,
        PopupUIModel(
            message = stringResource(
                R.string.you_are_about_to_change_role_to_picker_are_you_sure,
                role.asString()
            ),
            positiveButtonText = stringResource(R.string.ok),
            negativeButtonText = stringResource(R.string.cancel),
            negativeListener = {
                onCancel()
            },
            positiveListener = {
                onConfirm()
            }
        )
    )
}
