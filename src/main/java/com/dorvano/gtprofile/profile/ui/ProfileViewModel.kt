/*
 * Drives the profile screen as an MVI view model: processIntent starts use case calls or emits
 * reduce actions, and reduce turns each action into a copied ProfileState. Construction sends
 * InitScreen, which fetches the time zone and chains into LoadProfile. Logout also clears shared
 * event store data and sets redirects inside reduce, and a role switch needs a confirmation intent
 * before its use case runs.
 */
package com.dorvano.gtprofile.profile.ui

import androidx.lifecycle.viewModelScope
import app.base2.LoadState
import app.base2.MviIntent
import app.base2.MviViewModel
import app.base2.RedirectTarget
import app.login.TokenUIModel
import auth.login.usecase.LogoutUseCase
import auth.login.usecase.SwitchRoleUseCase
import auth.login.usecase.invoke
import calendar.expand.EventStore
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import domain.InitUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mapper.ProfileMapper
import profile2.ProfileUseCase
import profilestate.ProfileRedirect
import profilestate.ProfileState
import repository.TimeZoneRepository

class ProfileViewModel(
    private val profileUseCase: ProfileUseCase,
    val timeZoneRepository: TimeZoneRepository,
    private val profileMapper: ProfileMapper,
    private val logoutUseCase: LogoutUseCase,
    private val switchRoleUseCase: SwitchRoleUseCase,
    val eventStore: EventStore,
    val initUseCase: InitUseCase,
    val dispatcher: CoroutineDispatcher
) : MviViewModel<ProfileState, MviIntent, ProfileReduceAction>(ProfileState.INITIAL) {

    init {
        sendIntent(ProfileMviIntent.InitScreen)
    }

    override fun processIntent(mviIntent: MviIntent) {
        // Only ProfileMviIntent values are handled; any other MviIntent makes this cast throw.
        val intent = (mviIntent as ProfileMviIntent)
        when (intent) {
            ProfileMviIntent.InitScreen -> {
                // Time zone is fetched alongside the profile load
                viewModelScope.launch {
                    // A null time zone sends no action, so the state's time zone stays as it was.
                    timeZoneRepository.getTimeZone()?.let { sendAction(ProfileReduceAction.TimeZoneLoaded(it)) }
                }
                // Sent without waiting for the time zone coroutine, so the two results are reduced
                // independently in whichever order they arrive.
                sendIntent(ProfileMviIntent.LoadProfile)
            }
            ProfileMviIntent.Logout -> {
                makeCall(dispatcher, true, { logoutUseCase() })
                // Sent right after the logout call is started and not tied to its outcome, since
                // no collect or error callback is given.
                sendAction(ProfileReduceAction.Logout)
            }
            ProfileMviIntent.SwitchRole -> {
                sendAction(ProfileReduceAction.SwitchRoleConfirmationDialog(true))
            }
            ProfileMviIntent.SwitchRoleCanceled -> {
                sendAction(ProfileReduceAction.SwitchRoleConfirmationDialog(false))
            }
            ProfileMviIntent.SwitchRoleConfirmed -> {
                sendAction(ProfileReduceAction.SwitchRoleConfirmationDialog(false))
                // The collected value is cast to a nullable TokenUIModel and handed to
                // SwitchRoleCollector along with this view model.
                makeCall(
                    dispatcher,
                    true,
                    { switchRoleUseCase() },
                    onCollect = { SwitchRoleCollector(this)(it as TokenUIModel?) }
                )
            }
            ProfileMviIntent.LoadProfile -> {
                // Marks loading first, so the state reads LOADING until a later action replaces
                // it.
                sendAction(ProfileReduceAction.Loading)
                // A failure becomes LoadError, for which the reducer stores only LoadState.ERROR;
                // a collected result goes to GetProfileContinuation as a nullable ProfileUIModel.
                makeCall(
                    dispatcher,
                    call = { profileUseCase() },
                    onError = { sendAction(ProfileReduceAction.LoadError(it)) },
                    onCollect = { GetProfileContinuation(this)(it as ProfileUIModel?) }
                )
            }
        }
    }

    override fun reduce(state: ProfileState, reduceAction: ProfileReduceAction): ProfileState {
        // Each branch builds a copy of the incoming state; the state object itself is never
        // mutated.
        var newState = state
        when (reduceAction) {
            ProfileReduceAction.Loading -> {
                newState = newState.copy(loadState = LoadState.LOADING)
            }
            is ProfileReduceAction.LoadError -> {
                newState = newState.copy(loadState = LoadState.ERROR)
            }
            is ProfileReduceAction.Loaded -> {
                // Profile items are mapped from the same profile here, so the two fields change
                // together.
                newState = newState.copy(
                    loadState = LoadState.LOADED,
                    profile = reduceAction.profile,
                    profileItems = profileMapper.map(reduceAction.profile)
                )
            }
            ProfileReduceAction.Logout -> {
                // Marks the user as neither fully nor partially logged in for crash reports.
                FirebaseCrashlytics.getInstance().run {
                    setCustomKey("user_full_logged_in", false)
                    setCustomKey("user_partial_logged_in", false)
                }
                // Drop cached event data of the logged-out user
                eventStore.timeZoneId = null
                eventStore.visibleRange = null
                eventStore.events.clear()
                // Sets both the base class redirect value and the state's own redirect field.
                redirect.value = RedirectTarget.REDIRECT_LOGIN
                newState = newState.copy(redirect = ProfileRedirect.LOGOUT)
            }
            is ProfileReduceAction.TimeZoneLoaded -> {
                newState = newState.copy(timeZone = reduceAction.timeZone)
            }
            is ProfileReduceAction.SwitchRoleConfirmationDialog -> {
                newState = newState.copy(showDialog = reduceAction.showDialog)
            }
            ProfileReduceAction.SwitchRoleLoaded -> {
                newState = newState.copy(loadState = LoadState.LOADED)
            }
            is ProfileReduceAction.InitLoaded -> {
                // Triggers a fresh profile load; the state comes back unchanged and the carried
                // data is not read.
                sendIntent(ProfileMviIntent.LoadProfile)
            }
        }
        return newState
    }

}
