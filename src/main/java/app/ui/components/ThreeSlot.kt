/*
 * Lays out three composable slots side by side.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Leading, center and trailing content in one row, centred vertically.
@Composable
fun ThreeSlot(
    leadingContent: @Composable () -> Unit,
    centerContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // The Row has no weights or arrangement, so each slot takes its natural width in order. The
    // middle slot is centred only if the caller sizes the slots to make it so.
    Row(verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        centerContent()
        trailingContent()
    }
}
