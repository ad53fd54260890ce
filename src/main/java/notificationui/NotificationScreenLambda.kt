package notificationui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorvano.gtnotifications.ui.NotificationBody
import helpers.MetadataFactory

/**
 * Holds the arguments so NotificationBody can be called again later with the same values.
 */
class NotificationScreenLambda(
    val modifier: Modifier,
    val state: NotificationState,
    val index: Int,
    val paddingValues: PaddingValues,
    val changedFlags: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        NotificationBody(
            modifier = modifier,
            state = state,
            index = index,
            paddingValues = paddingValues,
            composer = p1,
            changed = MetadataFactory.updateChangedFlags(changedFlags or 1)
        )
    }
}
