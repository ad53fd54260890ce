// FlowLaunchers is the name under which the first commit's Kotlin files call Compose's stringResource.
package app.ui.text

import androidx.compose.runtime.Composable

object FlowLaunchers {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
