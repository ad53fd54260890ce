/*
 * Holds a clickable text field's display state: resource ids, text and flags.
 */
package app.ui.components

data class ClickableTextFieldModel(
    val headingTextId: Int?,
    val text: String,
    val labelTextId: Int?,
    val warningTextId: Int,
    val isInputError: Boolean,
    val isEnabled: Boolean,
)
