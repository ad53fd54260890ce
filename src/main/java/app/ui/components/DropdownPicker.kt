package app.ui.components

import a1.z1_2

import androidx.compose.material3.a7_2
import androidx.compose.material3.z3_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.z2_2

import j0.i_2
import j0.s1_2

import unnamed.NodeMaterializer
import unnamed.NodeUpdater

import app.ui.theme.AccentColor
import app.ui.theme.AppThemeLocals
import app.ui.theme.BaseColor
import app.ui.theme.TextColor

/**
 * A text field with a dropdown menu under it, in one box. Tapping the field toggles the menu, and
 * the menu takes the field's width.
 */
fun <T> DropdownPickerField(
    modifier: e_2?,
    properties: DropdownPickerProperties<T>,
    composer: i_2,
    changed: Int,
    defaults: Int
) {
    val currentComposer = composer.p(767843027)
    val companionModifier = e_2.a_2.c
    // Bit 1 of defaults replaces the caller's modifier with the companion one.
    val currentModifier = if ((defaults and 1) != 0) companionModifier else modifier

    currentComposer.e(-492369756)
    var expandedSlot = currentComposer.g0()
    val emptySlot = i_2.a_2.a
    // Comparing against emptySlot stores the state only on the first pass. expanded starts false
    // and keeps its value after that.
    if (expandedSlot == emptySlot) {
        expandedSlot = aj.i_2.R(false)
        currentComposer.L0(expandedSlot)
    }
    currentComposer.W(false)
    val expanded = expandedSlot as s1_2<Boolean>

    currentComposer.e(-492369756)
    var sizeSlot = currentComposer.g0()
    if (sizeSlot == emptySlot) {
        sizeSlot = aj.i_2.R(z0.f_2.b)
        currentComposer.L0(sizeSlot)
    }
    currentComposer.W(false)
    val textFieldSize = sizeSlot as s1_2<z0.f_2>

    // Box layout node holding the text field and its dropdown menu
    currentComposer.e(733328855)
    val measurePolicy = u.i_2.c(v0.a_2.a_3.a, false, currentComposer)
    currentComposer.e(-1323940314)
    val localMap = currentComposer.R()
    val nodeConstructor = p1.g_2.a_2.b_4
    val materializer = n1.t_2.b(currentModifier)
    val boxChanged = (((((changed and 0xE) shl 3) and 0x70) shl 9) and 0x1C00) or 6
    if (currentComposer.a !is j0.d_2) {
        androidx.activity.v_2.l()
        throw NullPointerException()
    }
    currentComposer.r()
    if (currentComposer.M) {
        currentComposer.J(nodeConstructor)
    } else {
        currentComposer.C()
    }
    z1_2.o(currentComposer, measurePolicy, p1.g_2.a_2.f_4)
    NodeMaterializer.materialize(
        (boxChanged shr 3) and 0x70,
        materializer,
        NodeUpdater.setLocals(currentComposer, localMap, p1.g_2.a_2.e_4, currentComposer),
        currentComposer,
        2058660585
    )
    val boxScope = androidx.compose.foundation.layout.c_2.a
    val value = properties.value
    val leadingIcon = properties.leadingIcon
    val trailingIcon = properties.trailingIcon
    val enabled = properties.enabled
    val colors = textFieldColors(properties.isError, false, currentComposer, 2)
    val taggedModifier = z2_2.a(currentModifier, "TAG_DROP_DOWN_PICKER")

    currentComposer.e(1157296644)
    val expandedChanged = currentComposer.K(expanded)
    var toggleSlot = currentComposer.g0()
    // The toggle lambda is rebuilt when K(expanded) returns true or nothing is stored yet, so it
    // never acts on an old expanded state.
    if (expandedChanged || toggleSlot == emptySlot) {
        toggleSlot = { expanded.value = !expanded.value }
        currentComposer.L0(toggleSlot)
    }
    currentComposer.W(false)
    val clickableModifier = a0.m0_2.a(taggedModifier, null, false, false, toggleSlot as () -> Unit, 15)

    currentComposer.e(1157296644)
    val sizeChanged = currentComposer.K(textFieldSize)
    var positionSlot = currentComposer.g0()
    if (sizeChanged || positionSlot == emptySlot) {
        // Records the field's size each time it is positioned. The menu width below reads this
        // value.
        positionSlot = { coordinates: n1.o_2 ->
            textFieldSize.value = j2.k_2.b(coordinates.a())
        }
        currentComposer.L0(positionSlot)
    }
    currentComposer.W(false)
    val positionedModifier = androidx.compose.ui.layout.c_2.a(clickableModifier, positionSlot as (n1.o_2) -> Unit)

    val keyboardOptions = a0.v0_2(1, 0, 11)
    val isError = properties.isError
    val supportingText = properties.supportingText
    currentComposer.e(1097078868)
    val typography = currentComposer.w(AppThemeLocals.LocalTypography)
    currentComposer.W(false)
    val inputStyle = typography.inputText

    val label = q0.b_2.b(currentComposer, 1912801051) { labelComposer: i_2, labelChanged: Int ->
        if ((labelChanged and 0xB) == 2 && labelComposer.s()) {
            labelComposer.x()
        } else {
            val labelText = properties.label
            labelComposer.e(1097078868)
            val labelTypography = labelComposer.w(AppThemeLocals.LocalTypography)
            labelComposer.H()
            a7_2.b(labelText, null, TextColor.Base.color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                labelTypography.labelText, labelComposer, 384, 3120, 55290)
        }
    }
    val placeholder = q0.b_2.b(currentComposer, 1354816988) { placeholderComposer: i_2, placeholderChanged: Int ->
        if ((placeholderChanged and 0xB) == 2 && placeholderComposer.s()) {
            placeholderComposer.x()
        } else {
            val placeholderText = properties.placeholder
            placeholderComposer.e(1097078868)
            val placeholderTypography = placeholderComposer.w(AppThemeLocals.LocalTypography)
            placeholderComposer.H()
            a7_2.b(placeholderText, null, AccentColor.OTHER.color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                placeholderTypography.labelText, placeholderComposer, 384, 3120, 55290)
        }
    }

    // NoOpStringHandler discards any string given to it, so the shown text only follows
    // properties.value.
    z3_2.b(value, NoOpStringHandler, positionedModifier, enabled, true, inputStyle, label, placeholder, leadingIcon, trailingIcon,
        null, null, supportingText, isError, null, keyboardOptions, null, false, 1, 0, null, null,
        colors, currentComposer, 14180400, 100859904, 0, 3886080)

    val expandedValue = expanded.value
    val items = properties.items
    val onItemSelected = properties.onItemSelected
    val itemsEnabled = properties.itemsEnabled
    val itemContent = properties.itemContent
    // The menu starts from the companion modifier rather than currentModifier. The caller's
    // modifier and the tag therefore apply only to the field.
    val fullWidthModifier = androidx.compose.foundation.layout.f_2.f(companionModifier)
    // The menu width is the recorded field width. Before the field is first positioned, it uses
    // the initial z0.f_2.b value.
    val menuModifier = boxScope.c(
        androidx.compose.foundation.layout.f_2.r(
            androidx.compose.foundation.c_2.c(BaseColor.White.color, fullWidthModifier),
            currentComposer.w(n1_2.e_4).f0(z0.f_2.d(textFieldSize.value.a_5))
        ),
        v0.a_2.a_3.d
    )
    val itemLeadingContent = properties.itemLeadingContent
    val itemTrailingContent = properties.itemTrailingContent

    currentComposer.e(1157296644)
    val dismissChanged = currentComposer.K(expanded)
    var dismissSlot = currentComposer.g0()
    if (dismissChanged || dismissSlot == emptySlot) {
        // Dismissing only ever closes the menu. Unlike the field's toggle, it never reopens it.
        dismissSlot = { expanded.value = false }
        currentComposer.L0(dismissSlot)
    }
    currentComposer.W(false)

    DropdownMenu(
        menuModifier,
        expandedValue,
        dismissSlot as () -> Unit,
        items,
        onItemSelected,
        itemsEnabled,
        itemContent,
        itemLeadingContent,
        itemTrailingContent,
        currentComposer,
        4096,
        0
    )

    currentComposer.W(false)
    currentComposer.W(true)
    currentComposer.W(false)
    currentComposer.W(false)

    val scope = currentComposer.Z()
    if (scope != null) {
        // The restart lambda reuses the resolved modifier, the same properties and defaults, and
        // changed with bit 0 set.
        scope.d = { nextComposer: i_2, _: Int ->
            DropdownPickerField(currentModifier, properties, nextComposer, wd.a_2.p(changed or 1), defaults)
        }
    }
}

/**
 * A stateless singleton, so every call passes the same handler instance.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
