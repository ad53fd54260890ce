/*
 * Builds a clickable Modifier whose handler runs onClick only when more than debounceMillis have
 * passed since the last throttled click, anywhere in the app. It can also show the ambient
 * indication as touch feedback.
 */
package com.dorvano.designsystem.util

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Factory of a composed modifier that makes the element clickable with throttled clicks
internal class ThrottledClickModifier(
    val useRipple: Boolean,
    val enabled: Boolean,
    val role: Role?,
    val debounceMillis: Long,
    val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        val indication: Indication? =
            if (useRipple) LocalIndication.current else null
        // Keyed on debounceMillis and onClick, so a new ThrottledClick is built only when either
        // changes. For example, with 500 ms, a click at 1200 that follows one at 1000 is dropped.
        val rememberedAction = remember(debounceMillis, onClick) { ThrottledClick(debounceMillis, onClick) }
        return modifier.clickable(
            interactionSource,
            indication,
            enabled,
            role = role,
            onClick = rememberedAction
        )
    }
}
