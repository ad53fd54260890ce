/*
 * Base activity that attaches a context localized by LocaleManager and, on each resume, runs the
 * subclass hook onActivityReady before logging a fixed screen name through the injected Logger.
 */
package app.base2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleManager
import app.locale.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import network.NetworkMonitor

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var analyticsHelper: Logger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    final override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to the superclass as null, without localizing.
        super.attachBaseContext(newBase?.let { LocaleManager(it).createLocalizedContext() })
    }

    abstract fun onActivityReady()

    final override fun onResume() {
        super.onResume()
        // the helper is read before the subclass hook runs
        val helper = analyticsHelper
        onActivityReady()
        helper.logScreenView("MAIN_ACTIVITY")

    }
}
