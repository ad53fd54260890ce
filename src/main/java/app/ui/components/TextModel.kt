package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Text with its tag; style and color are null unless given. The text is a String, or a
 * notification2.LocalizedText resolved when drawn.
 */
data class TextModel(
    val text: Any,
    val testTag: String,
    val style: TextStyle? = null,
    val color: Color? = null
)
