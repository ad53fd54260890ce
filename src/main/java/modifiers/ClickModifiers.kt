/*
 * Click modifiers that route every tap through ThrottledClickModifier, with clickableAction as the
 * all-defaults shorthand.
 */
package modifiers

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
    // composed runs this per element, so each element gets its own ThrottledClickModifier.
    ThrottledClickModifier(showRipple, enabled, role, debounceMillis, onClick)(this)
}

/**
 * All defaults: enabled, with ripple, no role and a 500 ms window.
 */
fun Modifier.clickableAction(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)
