/*
 * Holds three composable slots in one object whose invoke passes them unchanged to ThreeSlot, so
 * the trio can be handed around as a single value.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class ThreeSlotContent(
    val leadingContent: @Composable () -> Unit,
    val centerContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ThreeSlot(
            leadingContent = leadingContent,
            centerContent = centerContent,
            trailingContent = trailingContent,
        )
    }
}
