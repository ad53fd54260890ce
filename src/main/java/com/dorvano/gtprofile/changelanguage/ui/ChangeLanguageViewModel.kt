/*
 * Sends a chosen language through ChangeLanguageCoroutine and hands the result to
 * ChangeLanguageSuspendBlock, which is given this ViewModel. Load state moves from LOADING to
 * LOADED or ERROR through reduce. The initial state is built once at construction from the saved
 * state handle. A missing argument gives an empty list, and entries that are not
 * GetLanguageUIModel are dropped.
 */
package com.dorvano.gtprofile.changelanguage.ui

import androidx.lifecycle.SavedStateHandle
import app.base2.LoadState
import app.base2.MviViewModel
import app.locale.LocaleManager
import app.uimodel.ChangeLanguageUIModel
import changelanguage.ChangeLanguageCoroutine
import changelanguage.ChangeLanguageState
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import domain.ChangeLanguageUseCase
import domain.UserUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The languages come from the route's "languages" argument. Saving sends the language to the
 * server; on success the cached leave types are dropped and the screen restarts the app.
 */
class ChangeLanguageViewModel(
    val changeLanguageUseCase: ChangeLanguageUseCase,
    savedStateHandle: SavedStateHandle,
    val useCase: UserUseCase,
    val localeManager: LocaleManager,
    val dispatcher: CoroutineDispatcher,
) : MviViewModel<ChangeLanguageState, ChangeLanguageIntent, ChangeLanguageReduceAction>(
    ChangeLanguageState.DEFAULT.copy(
        availableLanguages = savedStateHandle.get<Array<*>>("languages").orEmpty().filterIsInstance<ProfileUIModel.GetLanguageUIModel>()
    )
) {
    override fun processIntent(intent: ChangeLanguageIntent) {
        when (intent) {
            is ChangeLanguageIntent.ChangeLanguage -> {
                // Loading is set before the call, so the screen shows progress at once.
                sendAction(ChangeLanguageReduceAction.Loading)
                // Errors become Error actions. Results go to ChangeLanguageSuspendBlock rather
                // than straight to reduce.
                makeCall(
                    dispatcher = dispatcher,
                    call = ChangeLanguageCoroutine(this, intent.language),
                    onError = { sendAction(ChangeLanguageReduceAction.Error(it)) },
                    onCollect = { ChangeLanguageSuspendBlock(this).invoke(it as ChangeLanguageUIModel?) },
                )
            }
        }
    }

    override fun reduce(currentState: ChangeLanguageState, action: ChangeLanguageReduceAction): ChangeLanguageState =
        when (action) {
            ChangeLanguageReduceAction.Loading -> currentState.copy(loadState = LoadState.LOADING)
            is ChangeLanguageReduceAction.LanguageChanged -> currentState.copy(loadState = LoadState.LOADED, isLanguageChanged = action.changed)
            is ChangeLanguageReduceAction.Error -> {
                // resultState is set inside reduce, so any Error action both shows the error
                // dialog and marks the state ERROR.
                resultState.value = action.error
                currentState.copy(loadState = LoadState.ERROR)
            }
        }
}
