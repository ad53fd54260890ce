/*
 * MVI base in which intents and reducer actions travel through two shared flows, collected on the
 * view model scope from construction. sendIntent logs and emits an intent that processIntent
 * handles. sendAction emits an action that reduce folds into the current state, and the result is
 * published through state.
 */
package app.base2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class MviViewModel<S : MviState, I : MviIntent, R : MviAction>(initialState: S) : BaseViewModel() {

    val tag = this::class.java.simpleName

    private val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<S> = stateFlow.asStateFlow()

    private val intents: MutableSharedFlow<I> = MutableSharedFlow(extraBufferCapacity = 64)
    /**
     * A replay of one hands the latest action to a new collector; tryEmit never suspends and drops
     * the value when it returns false.
     */
    private val actions: MutableSharedFlow<R> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)

    fun sendIntent(mviIntent: I) {
        Timber.d("handle mvi intent ${mviIntent::class.java.simpleName} on $tag", null)
        if (isAnalyticsHelperSet) {
            analyticsHelper.logIntent(tag, mviIntent::class.java.simpleName)
        }
        intents.tryEmit(mviIntent)
    }

    fun onIntent(intent: I) = sendIntent(intent)

    fun sendAction(reduceAction: R) {
        Timber.d("handle mvi action ${reduceAction::class.java.simpleName} on $tag", null)
        if (isAnalyticsHelperSet) {
            analyticsHelper.logReducerAction(tag, reduceAction::class.java.simpleName)
        }
        actions.tryEmit(reduceAction)
    }

    init {
        intents.onEach {
            processIntent(it)
        }.launchIn(viewModelScope)

        actions.onEach {
            // Actions are reduced one at a time in emission order, so each reduce sees the state
            // left by the previous one.
            stateFlow.value = reduce(stateFlow.value, it)
        }.launchIn(viewModelScope)
    }

    abstract fun processIntent(intent: I)
    abstract fun reduce(currentState: S, action: R): S

}
