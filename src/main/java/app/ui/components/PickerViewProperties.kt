/*
 * Describes a dropdown picker and draws its menu. The properties class carries the field texts,
 * state flags, optional icon and supporting slots, and per-item renderers. DropdownMenu takes
 * those item renderers and the selection callback, and reports each pick by position and value.
 */
package app.ui.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.DropdownMenu as MaterialDropdownMenu

/**
 * What a [DropdownPickerField] shows: the field's label (title) and text (hint), the error flag,
 * the selected item, and the items of the menu; onValueChanged gets the picked index and item.
 */
class PickerViewProperties<T>(
    val title: String,
    val hint: String,
    val error: Boolean = false,
    val selected: T? = null,
    val list: List<T>,
    val placeholder: String = "",
    val enabled: Boolean = true,
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailingIcon: (@Composable () -> Unit)? = null,
    val supportingText: (@Composable () -> Unit)? = null,
    val itemsEnabled: Boolean = true,
    val itemContent: @Composable (T) -> Unit = { Text(it.toString()) },
    val itemLeadingContent: (@Composable (T) -> Unit)? = null,
    val itemTrailingContent: (@Composable (T) -> Unit)? = null,
    val onValueChanged: (Int, T) -> Unit,
)

/**
 * The menu of a picker: one item per entry of items. Picking one reports its index and value and
 * closes the menu.
 */
@Composable
fun <T> DropdownMenu(
    modifier: Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<T>,
    onItemSelected: (Int, T) -> Unit,
    itemsEnabled: Boolean,
    itemContent: @Composable (T) -> Unit,
    itemLeadingContent: (@Composable (T) -> Unit)?,
    itemTrailingContent: (@Composable (T) -> Unit)?,
) {
    // Material's menu shows nothing while expanded is false. The caller owns that flag and must
    // set it to false when onDismissRequest fires, including right after a pick.
    MaterialDropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier) {
        // Indexes follow the list's order, so equal values at different positions are still told
        // apart. The leading and trailing slots are set only when their renderer is non-null;
        // otherwise the item has none. itemsEnabled turns every item on or off together.
        items.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = { itemContent(item) },
                onClick = {
                    onItemSelected(index, item)
                    onDismissRequest()
                },
                leadingIcon = itemLeadingContent?.let { { it(item) } },
                trailingIcon = itemTrailingContent?.let { { it(item) } },
                enabled = itemsEnabled,
            )
        }
    }
}
