package com.dorvano.designsystem.util

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Factory of a composed modifier that makes the element clickable with throttled clicks
internal class ThrottledClickModifier(
    val useRipple: Boolean,
    val enabled: Boolean,
    val role: Role?,
    val debounceMillis: Long,
    val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group is closed at the end, so every start needs its matching end in order.
        // Changing a group key loses its remembered values.
        composer.startReplaceableGroup(-795181420)
        composer.startReplaceableGroup(-492369756)
        var rememberedSource = composer.rememberedValue()
        // The interaction source is created once and kept across recompositions.
        if (rememberedSource === Composer.Empty) {
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        composer.endReplaceableGroup()
        val interactionSource = rememberedSource as MutableInteractionSource
        composer.startReplaceableGroup(-1095045383)
        // With useRipple false there is no indication at all.
        val indication: Indication? =
            if (useRipple) composer.consume(LocalIndication) else null
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(511388516)
        // A new action is built when the debounce or onClick changes. The shared last click time
        // is not reset by this.
        val keysChanged = composer.changed(debounceMillis as Any?) or composer.changed(onClick)
        var rememberedAction = composer.rememberedValue()
        if (keysChanged || rememberedAction === Composer.Empty) {
            rememberedAction = ThrottledClick(debounceMillis, onClick)
            composer.updateRememberedValue(rememberedAction)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val result = modifier.clickable(
            interactionSource,
            indication,
            enabled,
            role = role,
            onClick = rememberedAction as () -> Unit
        )
        composer.endReplaceableGroup()
        return result
    }
}
