package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.theme.BrandPalette
import icons.DrawableIds
import icons.IconSpec

object PreviewLambda {
    @Composable
    operator fun invoke() {
        // The preview draws the fixed preview icon, tinted with the base text colour.
        val spec = IconSpec.Vector(DrawableIds.PreviewIcon)
        val tint = BrandPalette.Base.color
        iconWithPadding(
            spec,
            tintColor = tint,
        )
    }
}
