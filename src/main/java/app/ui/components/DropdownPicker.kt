/*
 * Renders a read-only outlined text field that opens a dropdown menu of properties.list when
 * clicked. The field always shows properties.hint and ignores typed input. A chosen item reaches
 * the caller only through properties.onValueChanged, which is handed to DropdownMenu. Two
 * remembered values are shared between the field and the menu. The first is expanded, which the
 * field's click toggles and the menu's dismiss callback clears. The second is textFieldSize, which
 * the field writes after layout and the menu reads to match its width.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.toSize

import app.ui.theme.AccentColor
import app.ui.theme.AppThemeLocals
import app.ui.theme.BaseColor
import app.ui.theme.TextColor

/**
 * Generic over the list item type T: the list, the item callbacks and the selection handler in
 * properties must all agree on that type.
 */
@Composable
fun <T> DropdownPickerField(
    modifier: Modifier = Modifier,
    properties: PickerViewProperties<T>,
) {
    // expanded starts false and keeps its value after that.
    var expanded by remember { mutableStateOf(false) }
    // Held in pixels and turned into dp through LocalDensity where the menu reads it. For example,
    // a field 720 px wide at density 2.0 gives a 360 dp menu.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // Box layout node holding the text field and its dropdown menu
    Box(modifier) {
        val leadingIcon = properties.leadingIcon
        val trailingIcon = properties.trailingIcon
        val enabled = properties.enabled
        val supportingText = properties.supportingText
        // The input text uses inputText, while both the label and the placeholder use labelText
        // from the same typography.
        val typography = AppThemeLocals.LocalTypography.current
        val inputStyle = typography.inputText
        // NoOpStringHandler discards any string given to it, so the shown text only follows
        // properties.hint.
        OutlinedTextField(
            value = properties.hint,
            onValueChange = NoOpStringHandler,
            modifier = modifier
                .testTag("TAG_DROP_DOWN_PICKER")
                .clickable { expanded = !expanded }
                .onGloballyPositioned { coordinates -> textFieldSize = coordinates.size.toSize() },
            enabled = enabled,
            readOnly = true,
            textStyle = inputStyle,
            label = {
                Text(
                    properties.title,
                    color = TextColor.Base.color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.labelText,
                )
            },
            placeholder = {
                val placeholderText = properties.placeholder
                Text(
                    placeholderText,
                    color = AccentColor.OTHER.color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.labelText,
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = properties.error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            maxLines = 1,
            colors = textFieldColors(properties.error),
        )

        // These item-level flags and slots pass straight through to DropdownMenu. Its arguments
        // are positional, so their order must match its parameter order.
        val itemsEnabled = properties.itemsEnabled
        val itemContent = properties.itemContent
        val itemLeadingContent = properties.itemLeadingContent
        val itemTrailingContent = properties.itemTrailingContent
        // The menu starts from a fresh modifier rather than the caller's. The caller's modifier
        // and the tag therefore apply only to the field.
        // The menu width is the recorded field width. Before the field is first positioned, it uses
        // the initial Size.Zero value.
        DropdownMenu(
            Modifier
                .fillMaxWidth()
                .background(BaseColor.White.color)
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .align(Alignment.CenterStart),
            expanded,
            { expanded = false },
            properties.list,
            properties.onValueChanged,
            itemsEnabled,
            itemContent,
            itemLeadingContent,
            itemTrailingContent,
        )
    }
}

/**
 * As a single shared function object, it gives onValueChange the same reference on every
 * recomposition instead of a new lambda each time.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
