/*
 * Selection modifiers. The first overload is not an extension, so it starts a fresh Modifier chain
 * that callers combine with then(). It creates its own interaction source and reads the
 * indication, then delegates to the extension overload, which joins clickable with a selected
 * semantics flag. JvmName fixes the Java class name of these top-level functions.
 */
@file:JvmName("SelectableKt")

package app.ui.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * The interaction source is remembered per composition and the indication is read from
 * LocalIndication. Callers supply neither, and the modifier is always enabled.
 */
fun selectable(
    selected: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier = Modifier.composed(
    inspectorInfo = NoInspectorInfo,
    factory = {
        val localInteractionSource = remember { MutableInteractionSource() }
        val localIndication = LocalIndication.current

        Modifier.selectable(
            selected = selected,
            interactionSource = localInteractionSource,
            indication = localIndication,
            enabled = true,
            role = role,
            onClick = onClick
        )
    }
)

/**
 * Both overloads pass NoInspectorInfo, so inspection tools show no parameters for them. The caller
 * owns interactionSource and may share it to observe presses.
 */
fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier = inspectable(
    inspectorInfo = NoInspectorInfo
) {
    // clickable supplies the click handling and role. The selected state is added as a separate,
    // unmerged semantics node.
    Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
        .semantics(mergeDescendants = false) {
            // The lambda captures selected, so the flag changes only when the modifier is rebuilt
            // with a new value.
            this.selected = selected
        }
}
