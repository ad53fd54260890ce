/*
 * Holds one shared PelteRex in a StateFlow that observers read through getState. Each setter
 * replaces a single flag by copying the current value. Because PelteRex is a data class and
 * StateFlow skips equal values, setting a flag to its current value emits nothing to collectors.
 */
package pelterex

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PelteRexStore {
    private val _state = MutableStateFlow(
        PelteRex()
    )

    private val state: StateFlow<PelteRex>
        = _state.asStateFlow()

    fun getState(): StateFlow<PelteRex> = state


    fun setCallNotificationCountApi(call: Boolean) {
        _state.value = state.value.copy(
            callNotificationCountApi = call
        )
    }

    fun setRefreshCalendar(call: Boolean) {
        _state.value = state.value.copy(
            refreshCalendar = call
        )
    }

    fun setRefreshHome(call: Boolean) {
        _state.value = state.value.copy(
            refreshHome = call
        )
    }

    fun setTokenUpdated(updated: Boolean) {
        _state.value = state.value.copy(
            tokenUpdated = updated
        )
    }
}
