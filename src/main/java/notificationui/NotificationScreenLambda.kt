/*
 * Composable function object that draws NotificationBody with the captured state. It uses index as
 * the selected tab and applies paddingValues on top of the given modifier.
 */
package notificationui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvano.gtnotifications.ui.NotificationBody

class NotificationScreenLambda(
    val modifier: Modifier,
    val state: NotificationState,
    val index: Int,
    val paddingValues: PaddingValues,
    val changedFlags: Int
) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NotificationBody(
            modifier = modifier.padding(paddingValues),
            state = state,
            selectedTab = index,
            listState = rememberLazyListState()
        )
    }
}
