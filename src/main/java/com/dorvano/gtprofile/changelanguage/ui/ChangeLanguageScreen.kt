/*
 * Shows a selectable list of languages and saves the chosen one. ChangeLanguageRoute collects the
 * view model's state, wraps the content in ScreenWrapper, and restarts the activity once the state
 * reports that the language has changed. ChangeLanguageContent keeps a local pending choice,
 * seeded from the locale manager's current language. LanguageList and LanguageItem render that
 * choice as radio-style rows and update it when tapped. The Save button stays enabled only while
 * the pending choice differs from the current language, and a tap on it starts the save through
 * onSaveLanguage.
 */
package com.dorvano.gtprofile.changelanguage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base2.LoadState
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.dorvano.hr.R
import app.ui.components.CardView
import app.ui.components.ItemSelector
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.ui.components.iconWithSpacedBackground
import app.ui.components.labelButton
import icons.IconSpec
import app.providers.DataProviders.LocalLogger
import changelanguage.ChangeLanguageState
import theme.LocalTypography
import theme.TextColor
import app.ui.theme.WhiteColor
import app.uimodel.ToolbarData
import extensions.findActivity

/**
 * Holds no selection of its own: each row compares its code against `language`, and taps are
 * passed straight to the caller. selectableGroup marks the rows as one radio group for
 * accessibility services.
 */
@Composable
fun LanguageList(
    languages: List<ProfileUIModel.GetLanguageUIModel>,
    language: String,
    onLanguageSelected: (String) -> Unit,
) {
    CardView(
        modifier =
            Modifier
                .padding(dimensionResource(R.dimen.spacing_medium))
                .wrapContentHeight(Alignment.Top),
        content = {
            LazyColumn(
                modifier =
                    Modifier
                        .padding(dimensionResource(R.dimen.spacing_medium))
                        .selectableGroup(),
            ) {
                // Each item checks its own selection. If two models share a code, both rows show
                // as selected together.
                items(languages) {
                    LanguageItem(model = it, selectedCode = language, onLanguageSelected = onLanguageSelected)
                }
            }
        },
    )
}

@Composable
fun ChangeLanguageRoute(
    viewModel: ChangeLanguageViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    navigateToLogin: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background reach the UI on return.
    val screenState: State<ChangeLanguageState> = viewModel.state.collectAsStateWithLifecycle()
    val activity = LocalContext.current.findActivity()

    // Relaunch the current activity once the language has been changed
    LaunchedEffect(screenState.value.isLanguageChanged) {
        // The effect also runs on first composition, when the flag may still be false; this check
        // stops the activity from restarting without a change. Finishing and then starting with
        // the same intent rebuilds the activity from its launch intent.
        if (screenState.value.isLanguageChanged) {
            activity.finish()
            activity.startActivity(activity.intent)
        }
    }

    ScreenWrapper(
        ScreenWrapperData(
            toolbarData =
                ToolbarData(
                    title = stringResource(R.string.change_language),
                    showBackIcon = true,
                    toolbarLeftIconClick = onBackPress,
                ),
            navigateToLogin = navigateToLogin,
            loadingFlow = viewModel.loadingState,
            errorDialogFlow = viewModel.resultState,
            redirectionFlow = viewModel.redirect,
            content = {
                val state = screenState.value
                ChangeLanguageContent(
                    languageList = state.availableLanguages,
                    isLoading = state.loadState == LoadState.LOADING,
                    selectedLanguage = viewModel.localeManager.getLanguage(),
                    onSaveLanguage = { language ->
                        if (viewModel.localeManager.saveLanguage(language)) {
                            // The intent is sent only when the locale manager accepts the code; otherwise
                            // Save does nothing.
                            viewModel.sendIntent(ChangeLanguageIntent.ChangeLanguage(language))
                        }
                    },
                )
            },
        ),
    )
}

/**
 * `language` is remembered without a key, so it keeps the user's pending pick across
 * recompositions and is not reset if selectedLanguage changes later. For example, if the current
 * language is "en" and the user taps "de", Save becomes enabled; tapping "en" again disables it.
 */
@Composable
fun ChangeLanguageContent(
    languageList: List<ProfileUIModel.GetLanguageUIModel>,
    isLoading: Boolean,
    selectedLanguage: String,
    onSaveLanguage: (String) -> Unit,
) {
    val logger = LocalLogger.current
    var language by remember { mutableStateOf(selectedLanguage) }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag("CHANGE_LANGUAGE_CONTAINER"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selecting a row only updates the local pending code; nothing is saved until Save is
        // pressed.
        LanguageList(languages = languageList, language = language, onLanguageSelected = { code -> language = code })
        SaveButton(
            enabled = language != selectedLanguage,
            isLoading = isLoading,
            onClick = {
                onSaveLanguage(language)
                logger.logButtonClick("screen_change_language", "click_save_language", language)
            },
        )
    }
}

/**
 * onClick defaults to a no-op, so a caller that omits it gets a button that does nothing when
 * pressed.
 */
@Composable
fun SaveButton(enabled: Boolean, isLoading: Boolean, onClick: () -> Unit = {}) {
    labelButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("CL_BUTTON"),
        enabled = enabled,
        isLoading = isLoading,
        textRes = R.string.save_changes,
    )
}

/**
 * Both the whole row and the trailing ItemSelector call onLanguageSelected with the same code, so
 * a tap anywhere on the row selects it.
 */
@Composable
fun LanguageItem(model: ProfileUIModel.GetLanguageUIModel, selectedCode: String, onLanguageSelected: (String) -> Unit) {
    val selected = model.code == selectedCode

    Row(
        modifier = Modifier
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = { onLanguageSelected(model.code) },
            )
            .fillMaxWidth()
            .testTag("CL_ITEM_CONTAINER"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The match is on the exact code string. "en-US" gets the US flag and plain "en" gets the
        // UK flag, while any other code, such as "pt-BR", falls back to the generic ic_flag.
        val flagRes = when (model.code) {
            "en-US" -> R.drawable.ic_us
            "en" -> R.drawable.ic_uk
            "de" -> R.drawable.ic_german
            "es" -> R.drawable.ic_es
            "fr" -> R.drawable.ic_fr
            "it" -> R.drawable.ic_it
            "nl" -> R.drawable.ic_nl
            "pt" -> R.drawable.ic_pt
            "tr" -> R.drawable.ic_tr
            else -> R.drawable.ic_flag
        }

        iconWithSpacedBackground(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_small))
                .testTag("CL_ITEM_ICON"),
            icon = IconSpec.FromDrawable(flagRes),
            backgroundColor = WhiteColor.Body.color,
        )

        Text(
            text = model.languageName,
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.spacing_medium))
                .testTag("CL_ITEM_NAME"),
            color = TextColor.Base.color,
            style = LocalTypography.current.title,
        )
        // The test tag is the language code itself, so tests can find a specific language's
        // selector by its code.
        ItemSelector(
            modifier = Modifier.testTag(model.code),
            selected = selected,
            item = model,
            onSelect = { onLanguageSelected(model.code) },
        )
    }
}
