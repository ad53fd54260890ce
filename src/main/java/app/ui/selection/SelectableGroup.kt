/*
 * Marks a composable's semantics node as a selectable group without merging its descendants'
 * semantics.
 */
@file:JvmName("SelectableGroupKt")

package app.ui.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics

fun Modifier.selectableGroup(): Modifier = semantics(mergeDescendants = false) {
    set(SemanticsProperties.SelectableGroup, Unit)
}
