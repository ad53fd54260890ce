/*
 * Watches connectivity and memory callbacks for an image loader that is held only weakly.
 * Construction picks a ConnectivityNetworkMonitor when one is requested, a ConnectivityManager
 * exists, ACCESS_NETWORK_STATE is granted and construction does not throw; otherwise it uses a
 * no-op monitor. Trim and low-memory calls forward their level to the loader's memory cache, and
 * any callback that finds the loader collected calls release.
 */
package app.monitor

import app.common.NoopNetworkMonitor
import app.compat.ContextHelper
import app.image.RealImageLoader
import app.network.ConnectivityNetworkMonitor
import app.network.NetworkMonitor

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class NetworkMemoryMonitor(
    imageLoader: RealImageLoader,
    private val context: Context,
    withNetworkObserver: Boolean,
) : ComponentCallbacks2, NetworkMonitor.Listener {

    /**
     * Weak, so this monitor does not keep the loader alive.
     */
    private val ownerRef = WeakReference(imageLoader)
    private val connectivityMonitor: NetworkMonitor
    /**
     * Volatile, so a value written by the connectivity callback is seen by threads that read it
     * later.
     */
    @Volatile private var connected: Boolean
    private val shutdownFlag = AtomicBoolean(false)

    init {
        connectivityMonitor = if (withNetworkObserver) {
            with(imageLoader) {
                val cm = ContextHelper.getService(context, ConnectivityManager::class.java)
                when {
                    cm != null && ContextHelper.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED ->
                        try { ConnectivityNetworkMonitor(cm, this@NetworkMemoryMonitor) } catch (e: Exception) { NoopNetworkMonitor() }
                    else -> NoopNetworkMonitor()
                }
            }
        } else NoopNetworkMonitor()
        connected = connectivityMonitor.isConnected
    }

    override fun onConnectivityChanged(isOnline: Boolean) {
        ownerRef.get()?.also { connected = isOnline } ?: release()
    }

    fun release() {
        // getAndSet lets only the first caller unregister and shut down, even when callbacks race.
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        connectivityMonitor.shutdown()
    }

    override fun onConfigurationChanged(config: Configuration) {
        ownerRef.get() ?: release()
    }
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) {
        ownerRef.get()?.also {
            // Reading value creates the memory cache if it has not been built yet.
            it.memoryCacheLazy?.value?.trim(level)
        } ?: release()
    }
}
