/*
 * Holds Compose composition locals for the logger and network monitor; the defaults apply only
 * when no provider supplies a value.
 */
package app.providers

import analytics.LoggerTracker
import androidx.compose.runtime.staticCompositionLocalOf
import app.locale.Logger
import network.AlwaysOfflineNetworkMonitor
import network.NetworkMonitor

object DataProviders {
    val LocalLogger = staticCompositionLocalOf<Logger> { LoggerTracker() }

    val LocalNetworkMonitor = staticCompositionLocalOf<NetworkMonitor> { AlwaysOfflineNetworkMonitor() }
}
