package notificationui

import androidx.compose.runtime.Composer
import com.dorvano.gtnotifications.ui.LoadingView
import helpers.MetadataFactory

class NotificationsChangedLambda(val boolean: Int):
        Function2<Composer, Int, Unit> {
    /**
     * The lowest bit is set on the stored flags before they are passed to LoadingView.
     */
    override fun invoke(p1: Composer, p2: Int) {
        LoadingView(p1, MetadataFactory.updateChangedFlags(boolean or 1))
    }
}
