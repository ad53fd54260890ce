package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Runs the row content with the captured row scope as receiver.
class ScopedContent(
    val content: @Composable RowScope.() -> Unit,
    val scope: RowScope,
) {
    /**
     * The stored scope is used as it is, so RowScope modifiers resolve against the Row that
     * supplied it.
     */
    @Composable
    operator fun invoke() {
        content(scope)
    }
}
