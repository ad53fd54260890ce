package app.ui.components

import androidx.compose.material3.q2_2
import app.ui.theme.NeutralColors
import com.dorvano.hr.R
import j0.i_2

/**
 * Default bits are 1 for modifier, 2 for lineGap and 4 for dividerColor. The three slots in
 * changed start at bit 1, three bits each.
 */
fun Divider(
    modifier: androidx.compose.ui.e_2,
    lineGap: Float,
    dividerColor: Long,
    composer: i_2,
    changed: Int,
    defaults: Int,
) {
    var lineGap = lineGap
    var dividerColor = dividerColor
    var dirty = changed
    val composerImpl = composer.p(-468288365)
    val modifierDefault = defaults and 1
    var resolvedModifier: androidx.compose.ui.e_2
    if (modifierDefault != 0) {
        dirty = changed or 6
        resolvedModifier = modifier
    } else if (changed and 0xe == 0) {
        resolvedModifier = modifier
        dirty = (if (composerImpl.K(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or if (defaults and 2 == 0 && composerImpl.g(lineGap)) 32 else 16
    }
    val colorDefault = defaults and 4
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (composerImpl.j(dividerColor)) 256 else 128
    }
    // 146 is 2 in each of the three slots with bit 0 clear, so the divider is skipped only when
    // nothing changed.
    if (dirty and 0x2db == 146 && composerImpl.s()) {
        composerImpl.x()
    } else {
        composerImpl.z0()
        if (changed and 1 != 0 && !composerImpl.d0()) {
            composerImpl.x()
            if (defaults and 2 != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.e_2.a_2.c
            }
            if (defaults and 2 != 0) {
                lineGap = a.f_2.o(R.dimen.spacing_line, composerImpl)
                dirty = dirty and 0x70.inv()
            }
            if (colorDefault != 0) {
                dividerColor = NeutralColors._50.color
            }
        }
        composerImpl.X()
        // The three slots pass through in place, so the inner call sees the same change flags.
        q2_2.a(
            resolvedModifier,
            lineGap,
            dividerColor,
            composerImpl,
            dirty and 0xe or (dirty and 0x70) or (dirty and 0x380),
            0,
        )
    }
    // changed or 1 sets bit 0, so a restart keeps the resolved modifier, gap and colour.
    val scope = composerImpl.Z()
    if (scope != null) {
        // Recompose with the same arguments when the scope is invalidated.
        scope.d = { nextComposer: i_2, _: Int ->
            Divider(
                resolvedModifier,
                lineGap,
                dividerColor,
                nextComposer,
                wd.a_2.p(changed or 1),
                defaults,
            )
        }
    }
}
