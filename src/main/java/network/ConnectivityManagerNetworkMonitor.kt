/*
 * Turns ConnectivityManager callbacks into a cold flow of internet reachability. Each collector
 * registers its own callback, receives the current state first, then a recomputed value on every
 * availability, loss or capability change, and unregisters when collection stops; conflate keeps
 * only the newest value for slow collectors.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class ConnectivityManagerNetworkMonitor(
    private val context: Context
) : NetworkMonitor {

    override val isOnline: Flow<Boolean> = callbackFlow {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Without the system service the flow emits false once and then stays open with no further
        // updates.
        if (cm == null) {
            trySend(false)
            awaitClose {}
            return@callbackFlow
        }

        // Every callback re-reads the active network instead of using the network passed to it, so
        // losing a secondary network still reports the default network's state.
        fun isConnected(): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork ?: return false
                val caps = cm.getNetworkCapabilities(network) ?: return false
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        }

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(isConnected())
            }

            override fun onLost(network: Network) {
                trySend(isConnected())
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                trySend(isConnected())
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        cm.registerNetworkCallback(request, callback)

        // initial state
        trySend(isConnected())

        // awaitClose keeps the producer alive until cancellation and then unregisters the
        // callback.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }.conflate()
}
