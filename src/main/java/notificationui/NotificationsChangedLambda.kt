/*
 * Wraps LoadingView as a no-argument composable function object, so it can be passed wherever such
 * content is expected.
 */
package notificationui

import androidx.compose.runtime.Composable
import com.dorvano.gtnotifications.ui.LoadingView

class NotificationsChangedLambda(val boolean: Int):
        @Composable () -> Unit {
    /**
     * Draws the loading placeholder rows.
     */
    @Composable
    override fun invoke() {
        LoadingView()
    }
}
