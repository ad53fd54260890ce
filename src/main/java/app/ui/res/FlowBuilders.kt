// FlowBuilders is the name under which the first commit's Kotlin files call Compose's dimensionResource.
package app.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object FlowBuilders {
    @Composable
    fun dimensionResource(id: Int): Dp = androidx.compose.ui.res.dimensionResource(id)
}
