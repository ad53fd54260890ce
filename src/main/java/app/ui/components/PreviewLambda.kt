package app.ui.components

import app.ui.icons.DrawableIds
import app.ui.icons.IconSpec
import app.ui.theme.TextRole
import j0.i_2
import kotlin.jvm.internal.Lambda

object PreviewLambda : Lambda<Unit>(2), (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Mask 0xb reading 2 means bits 0 and 3 are clear and bit 1 is set; drawing is bypassed
        // only then, and only if composer.s() is true.
        if (changed and 0xb == 2 && composer.s()) {
            composer.x()
        } else {
            // The preview draws the fixed preview drawable, tinted with the base text colour.
            val spec = IconSpec.Vector(DrawableIds.PreviewIcon)
            val tint = TextRole.Base.color
            IconSpecImage(
                spec,
                null,
                null,
                0,
                false,
                null,
                a1.v0_2(tint),
                composer,
                1572864,
                62,
            )
        }
    }
}
