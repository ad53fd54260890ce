/*
 * A lazy list whose rows are made tappable, plus a radio button for rows that draw their own
 * selection.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list of items; tapping one reports it through onSelect. Each item is drawn by content, by
 * default a card highlighted when it is the selected one.
 */
@Composable
fun <T> SelectableList(
    items: List<T>,
    selected: T?,
    onSelect: (T) -> Unit,
    content: @Composable (T) -> Unit = { CardSlotContent(selected)(it) },
) {
    LazyColumn {
        // Rows are given by count with no key, so each row's identity is its position in items.
        items(items.size, contentType = IndexedItemContent(items, NullLambda)) { index ->
            Box(Modifier.clickable(onClick = IndexCallbackAction(index) { onSelect(items[it]) })) {
                // The whole row, including everything content draws, is the click target. How the
                // selection looks is left entirely to content.
                content(items[index])
            }
        }
    }
}

/** The radio button of a selectable row. */
@Composable
fun <T> ItemSelector(modifier: Modifier = Modifier, selected: Boolean, item: T, onSelect: () -> Unit) {
    // The button only reflects selected and reports clicks. The caller must update its selection
    // for the dot to move.
    RadioButton(selected = selected, onClick = onSelect, modifier = modifier)
}
