/*
 * Abstraction for observing whether the device is online as a Boolean flow.
 */
package network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
