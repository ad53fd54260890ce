package modifiers

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import com.dorvano.designsystem.util.ThrottledClickModifier

// Clickable whose clicks are throttled: a click within debounceMillis of the last one is dropped.
fun Modifier.appClickable(
    enabled: Boolean = true,
    showRipple: Boolean = true,
    role: Role? = null,
    debounceMillis: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    // The factory is written against the Composer, so it is handed the current one.
    ThrottledClickModifier(showRipple, enabled, role, debounceMillis, onClick)(this, currentComposer, 0)
}

fun Modifier.clickableAction(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)
