package app.ui.components

import androidx.compose.material3.c0_2
import androidx.compose.material3.q3_2
import androidx.compose.ui.e_2

import j0.i_2

import u.q1_2

import app.util.ViewUtils

/**
 * Draws q3_2.a with containerColor from r() and surfaceColor from n() of the same c0_2.a_5 local.
 * Bit 1 of defaults marks modifier as omitted and bit 2 marks content as omitted.
 */
fun SurfaceWithContent(
    modifier: e_2?,
    content: (q1_2, i_2, Int) -> Unit,
    composer: i_2,
    changed: Int,
    defaults: Int
) {
    // changed holds one 3-bit slot per parameter: modifier in mask 14 (bits 1-3) and content in
    // mask 112 (bits 4-6). A slot the caller already filled is kept as is.
    var currentChanged = changed
    val currentComposer = composer.p(-2050628898)
    var currentModifier = modifier
    if ((defaults and 1) != 0) {
        currentChanged = currentChanged or 6
    } else if ((changed and 14) == 0) {
        currentChanged = currentChanged or (if (currentComposer.K(modifier)) 4 else 2)
    }
    if ((defaults and 2) != 0) {
        currentChanged = currentChanged or 48
    } else if ((changed and 112) == 0) {
        currentChanged = currentChanged or (if (currentComposer.l(content)) 32 else 16)
    }
    // Mask 91 keeps bit 0 and the low and high bit of each slot. The else marks 2/16 and the
    // default marks 6/48 both reduce to 18. A 4 or 32 mark, or bit 0, blocks the skip.
    if ((currentChanged and 91) == 18 && currentComposer.s()) {
        currentComposer.x()
    } else {
        if ((defaults and 1) != 0) {
            currentModifier = e_2.a_2.c
        }
        currentComposer.e(-1186505446)
        val surfaceColor = currentComposer.w(c0_2.a_5).n()
        currentComposer.W(false)
        currentComposer.e(974306352)
        val containerColor = currentComposer.w(c0_2.a_5).r()
        currentComposer.W(false)
        // The flags keep modifier's slot in place, move content's slot from bits 4-6 to bits 16-18
        // (shift 12) and add 0xC00. For example, currentChanged 18 gives 0x10C02.
        q3_2.a(
            currentModifier,
            containerColor,
            surfaceColor,
            0f,
            null,
            content,
            currentComposer,
            (currentChanged and 0xE) or 0xC00 or ((currentChanged shl 12) and 0x70000),
            16
        )
    }
    val scope = currentComposer.Z()
    if (scope != null) {
        val finalModifier = currentModifier
        // The restart lambda reuses the resolved modifier and the original changed with bit 0 set.
        scope.d = { nextComposer: i_2, _: Int ->
            SurfaceWithContent(finalModifier, content, nextComposer, wd.a_2.p(changed or 1), defaults)
        }
    }
}

/**
 * There are nine 3-bit slots: receiver (14), checked (112), onClick (896), icon (7168), modifier
 * (57344), checkedIcon (458752), enabled (3670016), badge (29360128) and toggleEnabled
 * (117440512). The receiver's defaults bit is Int.MIN_VALUE, and the rest use bits 1 to 128.
 */
fun q1_2.IconButton(
    checked: Boolean,
    onClick: () -> Unit,
    icon: (i_2, Int) -> Unit,
    modifier: e_2?,
    checkedIcon: ((i_2, Int) -> Unit)?,
    enabled: Boolean,
    badge: ((i_2, Int) -> Unit)?,
    toggleEnabled: Boolean,
    composer: i_2,
    changed: Int,
    defaults: Int
) {
    var currentChanged = changed
    val currentComposer = composer.p(-629180934)
    var currentModifier = modifier
    if ((defaults and Int.MIN_VALUE) != 0) {
        currentChanged = currentChanged or 6
    } else if ((changed and 14) == 0) {
        currentChanged = currentChanged or (if (currentComposer.K(this)) 4 else 2)
    }
    if ((defaults and 1) != 0) {
        currentChanged = currentChanged or 48
    } else if ((changed and 112) == 0) {
        currentChanged = currentChanged or (if (currentComposer.c(checked)) 32 else 16)
    }
    if ((defaults and 2) != 0) {
        currentChanged = currentChanged or 384
    } else if ((changed and 896) == 0) {
        currentChanged = currentChanged or (if (currentComposer.l(onClick)) 256 else 128)
    }
    if ((defaults and 4) != 0) {
        currentChanged = currentChanged or 3072
    } else if ((changed and 7168) == 0) {
        currentChanged = currentChanged or (if (currentComposer.l(icon)) 2048 else 1024)
    }
    if ((defaults and 8) != 0) {
        currentChanged = currentChanged or 24576
    } else if ((changed and 57344) == 0) {
        currentChanged = currentChanged or (if (currentComposer.K(modifier)) 16384 else 8192)
    }
    var currentCheckedIcon = checkedIcon
    // checkedIcon has no default mark. When it is omitted its slot is set to 65536, because icon
    // is substituted for it further down.
    if ((changed and 458752) == 0) {
        currentChanged = currentChanged or (if ((defaults and 16) == 0 && currentComposer.l(checkedIcon)) 131072 else 65536)
    }
    var currentEnabled = enabled
    if ((defaults and 32) != 0) {
        currentChanged = currentChanged or 1572864
    } else if ((changed and 3670016) == 0) {
        currentChanged = currentChanged or (if (currentComposer.c(enabled)) 1048576 else 524288)
    }
    var currentBadge = badge
    if ((defaults and 64) != 0) {
        currentChanged = currentChanged or 12582912
    } else if ((changed and 29360128) == 0) {
        currentChanged = currentChanged or (if (currentComposer.l(badge)) 8388608 else 4194304)
    }
    var currentToggleEnabled = toggleEnabled
    if ((defaults and 128) != 0) {
        currentChanged = currentChanged or 100663296
    } else if ((changed and 117440512) == 0) {
        currentChanged = currentChanged or (if (currentComposer.c(toggleEnabled)) 67108864 else 33554432)
    }
    val finalChanged = currentChanged
    // 0x2492492 (38347922) is the else mark of every slot. Under 0xB6DB6DB a slot at its default
    // mark also reduces to it, but a slot at its 4-style mark does not.
    if ((finalChanged and 0xB6DB6DB) == 38347922 && currentComposer.s()) {
        currentComposer.x()
    } else {
        currentComposer.z0()
        // Defaults are applied only when bit 0 of changed is clear or d0() is true. Otherwise the
        // explicit values are kept.
        if ((changed and 1) == 0 || currentComposer.d0()) {
            if ((defaults and 8) != 0) {
                currentModifier = e_2.a_2.c
            }
            if ((defaults and 16) != 0) {
                // checkedIcon falls back to icon. Its slot is cleared because the mark described
                // checkedIcon, not icon.
                currentChanged = currentChanged and 458752.inv()
                currentCheckedIcon = icon
            }
            if ((defaults and 32) != 0) {
                currentEnabled = true
            }
            if ((defaults and 64) != 0) {
                currentBadge = null
            }
            if ((defaults and 128) != 0) {
                currentToggleEnabled = false
            }
        } else {
            currentComposer.x()
            if ((defaults and 16) != 0) {
                currentChanged = currentChanged and 458752.inv()
            }
        }
        currentComposer.X()
        val selectedIcon = if (checked) currentCheckedIcon else icon
        currentComposer.e(-2062938573)
        // The checked and unchecked states read the same two colors: j() for content and n() for
        // container.
        val contentColorWhenChecked = currentComposer.w(c0_2.a_5).j()
        currentComposer.H()
        currentComposer.e(-1186505446)
        val containerColorWhenChecked = currentComposer.w(c0_2.a_5).n()
        currentComposer.H()
        currentComposer.e(-2062938573)
        val contentColorWhenUnchecked = currentComposer.w(c0_2.a_5).j()
        currentComposer.H()
        currentComposer.e(-1186505446)
        val containerColorWhenUnchecked = currentComposer.w(c0_2.a_5).n()
        currentComposer.H()
        currentComposer.e(974306352)
        val disabledContentColor = currentComposer.w(c0_2.a_5).r()
        currentComposer.H()
        val colors = ViewUtils.createDefaultColors(
            contentColorWhenChecked,
            contentColorWhenUnchecked,
            disabledContentColor,
            containerColorWhenChecked,
            containerColorWhenUnchecked,
            currentComposer,
            96
        )
        // Slots are repacked for q3_2.b. Receiver, checked, onClick and modifier stay in place,
        // and icon's slot is dropped because selectedIcon may differ from icon. Enabled and badge
        // move down one slot (3 bits) to match their argument positions.
        val shiftedChanged = currentChanged shr 3
        q3_2.b(
            this,
            checked,
            onClick,
            selectedIcon,
            currentModifier,
            currentEnabled,
            currentBadge,
            currentToggleEnabled,
            colors,
            null,
            currentComposer,
            (currentChanged and 0xE) or (currentChanged and 0x70) or (currentChanged and 0x380) or (currentChanged and 0xE000) or (shiftedChanged and 0x70000) or (shiftedChanged and 0x380000) or (shiftedChanged and 0x1C00000),
            256
        )
    }
    val scope = currentComposer.Z()
    if (scope != null) {
        // Restarting passes the resolved values, the original defaults mask, and changed with bit
        // 0 set.
        scope.d = { nextComposer: i_2, _: Int ->
            IconButton(checked, onClick, icon, currentModifier, currentCheckedIcon, currentEnabled, currentBadge, currentToggleEnabled, nextComposer, wd.a_2.p(changed or 1), defaults)
        }
    }
}
