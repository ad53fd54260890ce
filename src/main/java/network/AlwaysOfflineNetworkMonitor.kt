/*
 * Reports offline to every collector; each access builds a fresh flow holding false.
 */
package network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AlwaysOfflineNetworkMonitor : NetworkMonitor {
    override val isOnline: Flow<Boolean>
        get() = MutableStateFlow(false)
}
