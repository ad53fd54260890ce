package app.ui.components

import a1.p2_2
import a1.z1_2
import androidx.compose.material3.a7_2
import androidx.compose.ui.platform.z2_2
import app.ui.icons.IconSpec
import app.ui.theme.AppColorScheme
import app.ui.theme.AppThemeLocals
import app.ui.theme.NeutralColors
import app.ui.theme.SecondaryColors
import app.ui.theme.TextRole
import com.dorvano.hr.R
import j0.i_2
import j0.r3_2

/**
 * Each defaultable parameter owns one bit in defaults, in declaration order, from 1 for height to
 * 0x20000 for onSwitchChange. A set bit means the argument is ignored and a default is resolved
 * below.
 */
fun Switch(
    height: Float,
    checkedTrackColor: Long,
    uncheckedTrackColor: Long,
    spacing: Float,
    cornerRadius: Float,
    thumbSize: Float,
    uncheckedIcon: IconSpec,
    checkedIcon: IconSpec,
    thumbIcon: Boolean,
    thumbColor: Long,
    expanded: Boolean,
    checkedButtonText: Long,
    uncheckedButtonText: Long,
    checkedText: String,
    uncheckedText: String,
    enabled: Boolean,
    checked: Boolean,
    onSwitchChange: (Boolean) -> Unit,
    composer: i_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var height = height
    var checkedTrackColor = checkedTrackColor
    var uncheckedTrackColor = uncheckedTrackColor
    var spacing = spacing
    var cornerRadius = cornerRadius
    var thumbSize = thumbSize
    var thumbIcon = thumbIcon
    var thumbColor = thumbColor
    var expanded = expanded
    var checkedButtonText = checkedButtonText
    var uncheckedButtonText = uncheckedButtonText
    var enabled = enabled
    // changed and changed1 hold one 3-bit slot per parameter from bit 1 up: height uses 0xe,
    // checkedTrackColor 0x70, and so on. The first ten parameters use dirty and the other eight
    // use dirty1. Bit 0 is a separate flag.
    var dirty = changed
    var dirty1 = changed1
    val composerImpl = composer.p(2116201322)
    // A zero slot means the caller reported nothing, so the value is compared here: 4 in the slot
    // means changed, 2 means unchanged.
    if (changed and 0xe == 0) {
        dirty = (if (defaults and 1 == 0 && composerImpl.g(height)) 4 else 2) or changed
    }
    // Fixed colour and flag defaults fill their slot with both bits (0x30 here) and keep it.
    // Dimension, icon and text defaults read as unchanged and have their slot zeroed once
    // resolved.
    val checkedTrackColorDefault = defaults and 2
    if (checkedTrackColorDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composerImpl.j(checkedTrackColor)) 32 else 16
    }
    val uncheckedTrackColorDefault = defaults and 4
    if (uncheckedTrackColorDefault != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (composerImpl.j(uncheckedTrackColor)) 256 else 128
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or if (defaults and 8 == 0 && composerImpl.g(spacing)) 2048 else 1024
    }
    if (changed and 0xe000 == 0) {
        dirty = dirty or if (defaults and 0x10 == 0 && composerImpl.g(cornerRadius)) 16384 else 8192
    }
    if (changed and 0x70000 == 0) {
        dirty = dirty or if (defaults and 0x20 == 0 && composerImpl.g(thumbSize)) 131072 else 65536
    }
    if (changed and 0x380000 == 0) {
        dirty = dirty or if (defaults and 0x40 == 0 && composerImpl.K(uncheckedIcon)) 1048576 else 524288
    }
    if (changed and 0x1c00000 == 0) {
        dirty = dirty or if (defaults and 0x80 == 0 && composerImpl.K(checkedIcon)) 8388608 else 4194304
    }
    val thumbIconDefault = defaults and 0x100
    if (thumbIconDefault != 0) {
        dirty = dirty or 0x6000000
    } else if (changed and 0xe000000 == 0) {
        dirty = dirty or if (composerImpl.c(thumbIcon)) 67108864 else 33554432
    }
    val thumbColorDefault = defaults and 0x200
    if (thumbColorDefault != 0) {
        dirty = dirty or 0x30000000
    } else if (changed and 0x70000000 == 0) {
        dirty = dirty or if (composerImpl.j(thumbColor)) 536870912 else 268435456
    }
    val expandedDefault = defaults and 0x400
    if (expandedDefault != 0) {
        dirty1 = changed1 or 6
    } else if (changed1 and 0xe == 0) {
        dirty1 = changed1 or (if (composerImpl.c(expanded)) 4 else 2)
    }
    val checkedButtonTextDefault = defaults and 0x800
    if (checkedButtonTextDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or if (composerImpl.j(checkedButtonText)) 32 else 16
    }
    val uncheckedButtonTextDefault = defaults and 0x1000
    if (uncheckedButtonTextDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or if (composerImpl.j(uncheckedButtonText)) 256 else 128
    }
    if (changed1 and 0x1c00 == 0) {
        dirty1 = dirty1 or if (defaults and 0x2000 == 0 && composerImpl.K(checkedText)) 2048 else 1024
    }
    if (changed1 and 0xe000 == 0) {
        dirty1 = dirty1 or if (defaults and 0x4000 == 0 && composerImpl.K(uncheckedText)) 16384 else 8192
    }
    val enabledDefault = defaults and 0x8000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if (changed1 and 0x70000 == 0) {
        dirty1 = dirty1 or if (composerImpl.c(enabled)) 131072 else 65536
    }
    if (defaults and 0x10000 != 0) {
        dirty1 = dirty1 or 1572864
    } else if (changed1 and 0x380000 == 0) {
        dirty1 = dirty1 or if (composerImpl.c(checked)) 1048576 else 524288
    }
    if (defaults and 0x20000 != 0) {
        dirty1 = dirty1 or 12582912
    } else if (changed1 and 0x1c00000 == 0) {
        dirty1 = dirty1 or if (composerImpl.l(onSwitchChange)) 8388608 else 4194304
    }
    val uncheckedIconResolved: IconSpec
    val checkedIconResolved: IconSpec
    val checkedTextResolved: String
    val uncheckedTextResolved: String
    // Skipping needs bit 0 clear and every slot equal to 2. 0x12492492 is 2 in each of the ten
    // slots of dirty, and 0x492492 is 2 in each of the eight slots of dirty1. The incoming icons
    // and texts then stand as the resolved values.
    if (dirty and 0x5b6db6db == 306783378 && dirty1 and 0x16db6db == 4793490 && composerImpl.s()) {
        composerImpl.x()
        uncheckedIconResolved = uncheckedIcon
        checkedIconResolved = checkedIcon
        checkedTextResolved = checkedText
        uncheckedTextResolved = uncheckedText
    } else {
        composerImpl.z0()
        // With bit 0 of changed set and d0() false, defaults are not resolved again and the passed
        // values stand. The slots of defaulted dimensions and icons are still zeroed.
        if (changed and 1 != 0 && !composerImpl.d0()) {
            composerImpl.x()
            if (defaults and 1 != 0) {
                dirty = dirty and 0xe.inv()
            }
            if (defaults and 8 != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if (defaults and 0x10 != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if (defaults and 0x20 != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 0x40 != 0) {
                dirty = dirty and 0x380000.inv()
            }
            dirty = if (defaults and 0x80 != 0) dirty and 0x1c00000.inv() else dirty
            uncheckedIconResolved = uncheckedIcon
            checkedIconResolved = checkedIcon
            checkedTextResolved = checkedText
            uncheckedTextResolved = uncheckedText
        } else {
            // Defaults come from dimension resources, theme colours and string resources, so each
            // pass through this branch reads them again.
            if (defaults and 1 != 0) {
                height = a.f_2.o(R.dimen.compose_switch_height, composerImpl)
                dirty = dirty and 0xe.inv()
            }
            if (checkedTrackColorDefault != 0) {
                checkedTrackColor = TextRole.Base.color
            }
            if (uncheckedTrackColorDefault != 0) {
                uncheckedTrackColor = NeutralColors._600.color
            }
            if (defaults and 8 != 0) {
                spacing = a.f_2.o(R.dimen.spacing_tiny, composerImpl)
                dirty = dirty and 0x1c00.inv()
            }
            if (defaults and 0x10 != 0) {
                cornerRadius = a.f_2.o(R.dimen.compose_switch_track_corner, composerImpl)
                dirty = dirty and 0xe000.inv()
            }
            if (defaults and 0x20 != 0) {
                thumbSize = a.f_2.o(R.dimen.compose_switch_thumb_size, composerImpl)
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 0x40 != 0) {
                val closeIcon = e0.b_2.a()
                uncheckedIconResolved = IconSpec.Vector(closeIcon)
                dirty = dirty and 0x380000.inv()
            } else {
                uncheckedIconResolved = uncheckedIcon
            }
            if (defaults and 0x80 != 0) {
                var doneIcon = e0.d_2.a
                // Build the "Filled.Done" vector once and cache it for later calls.
                if (doneIcon == null) {
                    // Viewport and size are both 24 by 24, so the path coordinates use the same
                    // units as the icon.
                    val builder = e1.d_2.a_2("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = p2_2(a1.v0_2.b)
                    val path = e1.e_2()
                    path.h(9.0f, 16.2f)
                    path.f(4.8f, 12.0f)
                    path.g(-1.4f, 1.4f)
                    path.f(9.0f, 19.0f)
                    path.f(21.0f, 7.0f)
                    path.g(-1.4f, -1.4f)
                    path.f(9.0f, 16.2f)
                    path.b()
                    e1.d_2.a_2.c(builder, path.a, fill)
                    doneIcon = builder.d()
                    e0.d_2.a = doneIcon
                }
                checkedIconResolved = IconSpec.Vector(doneIcon)
                dirty = dirty and 0x1c00000.inv()
            } else {
                checkedIconResolved = checkedIcon
            }
            // Unless given, the thumb shows no icon, the label is hidden and the switch is
            // enabled.
            thumbIcon = if (thumbIconDefault != 0) false else thumbIcon
            thumbColor = if (thumbColorDefault != 0) SecondaryColors._100.color else thumbColor
            expanded = if (expandedDefault != 0) false else expanded
            checkedButtonText = if (checkedButtonTextDefault != 0) a1.v0_2.c else checkedButtonText
            uncheckedButtonText = if (uncheckedButtonTextDefault != 0) a1.v0_2.b else uncheckedButtonText
            checkedTextResolved = if (defaults and 0x2000 != 0) aj.i_2.b0(R.string.active, composerImpl) else checkedText
            uncheckedTextResolved = if (defaults and 0x4000 != 0) aj.i_2.b0(R.string._off, composerImpl) else uncheckedText
            enabled = if (enabledDefault != 0) true else enabled
        }
        composerImpl.X()
        // The interaction source is created only while the slot holds the empty marker. After that
        // the same instance reaches the clickable on every pass.
        composerImpl.e(-492369756)
        val cachedSource = composerImpl.g0()
        val empty = i_2.a_2.a
        val interactionSourceValue = if (cachedSource == empty) a0.e_2.e(composerImpl) else cachedSource
        composerImpl.W(false)
        val interactionSource = interactionSourceValue as t.l_2
        // Thumb position goes from -1 (start) to 1 (end) and drives its horizontal alignment.
        val thumbTarget = if (checked) 1.0f else -1.0f
        composerImpl.e(-1711208877)
        // Animates between -1 and 1 whenever checked flips.
        val animatedOffset = p.e_2.b(thumbTarget, null, composerImpl, 0, 30)
        composerImpl.e(-492369756)
        var offsetState = composerImpl.g0()
        if (offsetState == empty) {
            // Created once. AnimatedOffsetProvider reads the animated value on every access, so
            // the thumb follows the animation without a new state object.
            offsetState = aj.i_2.r(AnimatedOffsetProvider(animatedOffset))
            composerImpl.L0(offsetState)
        }
        composerImpl.W(false)
        val thumbAlignment = offsetState as r3_2<*>
        composerImpl.W(false)
        // Expanded selects the wider track, and it is also the only case where the label is drawn.
        val trackWidth = a.f_2.o(
            if (expanded) R.dimen.compose_switch_width else R.dimen.compose_switch_width_small,
            composerImpl,
        )
        val base = androidx.compose.ui.e_2.a_2.c
        // The track is tagged TAG_SWITCH, sized trackWidth by height, filled with the colour for
        // the current state, rounded by cornerRadius, and padded inside by spacing.
        val track = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.c_2.b(
                if (checked) checkedTrackColor else uncheckedTrackColor,
                androidx.compose.foundation.layout.f_2.a(z2_2.a(base, "TAG_SWITCH"), trackWidth, height),
                z.f_2.a(cornerRadius),
            ),
            spacing,
        )
        composerImpl.e(1618982084)
        // The click lambda captures enabled, onSwitchChange and checked. Rebuilding it when any of
        // them changes keeps a cached lambda from sending a stale !checked.
        val invalid = composerImpl.K(enabled) or composerImpl.K(onSwitchChange) or composerImpl.K(checked)
        var onClick = composerImpl.g0()
        if (invalid || onClick == empty) {
            val clickEnabled = enabled
            // When disabled the track still takes clicks but never calls onSwitchChange.
            onClick = {
                if (clickEnabled) {
                    onSwitchChange(!checked)
                }
            }
            composerImpl.L0(onClick)
        }
        composerImpl.W(false)
        @Suppress("UNCHECKED_CAST")
        val clickableTrack = androidx.compose.foundation.e_2.b(
            track,
            interactionSource,
            null,
            false,
            null,
            onClick as () -> Unit,
            28,
        )
        val measurePolicy = unnamed.e_2.e(composerImpl, 733328855, v0.a_2.a_3.d, false, composerImpl, -1323940314)
        val localMap = composerImpl.R()
        val constructor = p1.g_2.a_2.b_4
        val content = n1.t_2.b(clickableTrack)
        // Emitting child nodes requires composerImpl.a to be a j0.d_2. Anything else throws before
        // a node is emitted.
        if (composerImpl.a !is j0.d_2) {
            androidx.activity.v_2.l()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.M) {
            composerImpl.J(constructor)
        } else {
            composerImpl.C()
        }
        val setMeasurePolicy = p1.g_2.a_2.f_4
        z1_2.o(composerImpl, measurePolicy, setMeasurePolicy)
        val setCompositionLocalMap = p1.g_2.a_2.e_4
        unnamed.f_2.b(
            0,
            content,
            unnamed.c_2.b(composerImpl, localMap, setCompositionLocalMap, composerImpl),
            composerImpl,
            2058660585,
        )
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val thumbSizeModifier = androidx.compose.foundation.layout.f_2.n(base, thumbSize)
        val circle = z.f_2.a
        val thumb = boxScope.c(
            androidx.compose.foundation.c_2.b(thumbColor, thumbSizeModifier, circle),
            thumbAlignment.value as v0.b_2,
        )
        composerImpl.e(733328855)
        val thumbMeasurePolicy = u.i_2.c(v0.a_2.a_3.a, false, composerImpl)
        composerImpl.e(-1323940314)
        val thumbLocalMap = composerImpl.R()
        val thumbContent = n1.t_2.b(thumb)
        if (composerImpl.a !is j0.d_2) {
            androidx.activity.v_2.l()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.M) {
            composerImpl.J(constructor)
        } else {
            composerImpl.C()
        }
        unnamed.g_2.b(
            0,
            thumbContent,
            unnamed.d_2.f(
                composerImpl,
                thumbMeasurePolicy,
                setMeasurePolicy,
                composerImpl,
                thumbLocalMap,
                setCompositionLocalMap,
                composerImpl,
            ),
            composerImpl,
            2058660585,
            -779289111,
        )
        // The icon swaps the colours: its circle uses the track colour, its tint uses thumbColor,
        // and it picks the icon for the current state.
        if (thumbIcon) {
            IconSpecImage(
                if (checked) checkedIconResolved else uncheckedIconResolved,
                androidx.compose.foundation.c_2.b(
                    if (checked) checkedTrackColor else uncheckedTrackColor,
                    androidx.compose.foundation.layout.f_2.n(base, thumbSize),
                    circle,
                ),
                null,
                0,
                false,
                null,
                a1.v0_2(thumbColor),
                composerImpl,
                dirty shr 9 and 0x380000,
                60,
            )
        }
        unnamed.h_2.l(composerImpl, false, false, true, false)
        composerImpl.W(false)
        composerImpl.e(-1149326012)
        if (expanded) {
            val textModifier = z2_2.a(
                androidx.compose.foundation.layout.f_2.v(
                    androidx.compose.foundation.layout.e_2.g(
                        base,
                        a.f_2.o(R.dimen.spacing_micro, composerImpl),
                        0.0f,
                        2,
                    ),
                ),
                "TAG_TEXT",
            )
            composerImpl.e(-779288305)
            // The text is padded by thumbSize on the side the thumb sits: the end when checked,
            // the start when unchecked. This keeps the label out from under the thumb.
            val endPadding = if (checked) thumbSize else a.f_2.o(R.dimen.no_spacing, composerImpl)
            composerImpl.W(false)
            composerImpl.e(-779288200)
            val startPadding = if (checked) a.f_2.o(R.dimen.no_spacing, composerImpl) else thumbSize
            composerImpl.W(false)
            val paddedText = androidx.compose.foundation.layout.e_2.h(
                textModifier,
                startPadding,
                0.0f,
                endPadding,
                0.0f,
                10,
            )
            val label = if (checked) checkedTextResolved else uncheckedTextResolved
            composerImpl.e(1097078868)
            val colors = composerImpl.w(AppThemeLocals.LocalAppColorScheme) as AppColorScheme
            composerImpl.W(false)
            val style = colors.labelStyle
            val alignment = if (checked) 5 else 6
            a7_2.b(
                label,
                paddedText,
                if (checked) checkedButtonText else uncheckedButtonText,
                0L,
                null,
                null,
                null,
                0L,
                null,
                g2.h_2(alignment),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composerImpl,
                0,
                0,
                65016,
            )
        }
        unnamed.h_2.l(composerImpl, false, false, true, false)
        composerImpl.W(false)
    }
    // changed or 1 sets bit 0. If d0() is false, a restart then keeps the resolved icons, texts
    // and dimensions passed here instead of resolving defaults again.
    val scope = composerImpl.Z()
    if (scope != null) {
        // Recompose with the same arguments when the scope is invalidated.
        scope.d = { nextComposer: i_2, _: Int ->
            Switch(
                height,
                checkedTrackColor,
                uncheckedTrackColor,
                spacing,
                cornerRadius,
                thumbSize,
                uncheckedIconResolved,
                checkedIconResolved,
                thumbIcon,
                thumbColor,
                expanded,
                checkedButtonText,
                uncheckedButtonText,
                checkedTextResolved,
                uncheckedTextResolved,
                enabled,
                checked,
                onSwitchChange,
                nextComposer,
                wd.a_2.p(changed or 1),
                wd.a_2.p(changed1),
                defaults,
            )
        }
    }
}
