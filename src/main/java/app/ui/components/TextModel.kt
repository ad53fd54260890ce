package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import text.TextGenerator

/**
 * Text with its tag; style and color are null unless given.
 */
data class TextModel(
    val text: TextGenerator,
    val testTag: String,
    val style: TextStyle? = null,
    val color: Color? = null
)
