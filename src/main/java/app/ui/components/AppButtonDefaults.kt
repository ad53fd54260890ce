/*
 * Supplies the sizes, padding and colours that the app's buttons are built from. A size sets the
 * minimum width and the vertical padding, the icon flags trim the side padding, and a variant
 * together with the pressed flag picks the container and content colours.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AccentColors
import theme.BrandColor
import theme.CommonColor
import theme.DisabledColors
import theme.PressedColors

/** Button sizes; width is the smallest width a button of that size takes. */
enum class ButtonSize(val width: Dp) {
    MEDIUM(120.dp), SMALL(88.dp)
}

object AppButtonDefaults {
    /**
     * IconSize and IconSpacing are the same for every ButtonSize; only padding and width depend on
     * the size.
     */
    val IconSize = 18.dp
    val IconSpacing = 8.dp

    // Padding around the slots: a side with an icon slot gets less, so the icon sits closer to
    // the edge; small buttons are flatter.
    fun contentPadding(size: ButtonSize, hasLeading: Boolean, hasTrailing: Boolean): PaddingValues {
        // For example, a SMALL button with only a leading icon gets start 12, end 16, and top and
        // bottom 6 dp. A MEDIUM button without icons gets 16, 16, 12 and 12.
        val vertical = if (size == ButtonSize.SMALL) 6.dp else 12.dp
        return PaddingValues(
            start = if (hasLeading) 12.dp else 16.dp,
            top = vertical,
            end = if (hasTrailing) 12.dp else 16.dp,
            bottom = vertical,
        )
    }

    // Filled variants (Text, Filled, Primary) use the brand colour, tonal ones a light brand
    // tint, outlined ones no fill; pressing darkens the brand colour.
    fun colors(isPressed: Boolean, variant: ButtonVariant): ButtonColors {
        // Only the brand-coloured parts follow the press state. The Disabled fill and the tonal
        // accent container stay the same when pressed.
        val brand = if (isPressed) PressedColors.Base.color else BrandColor.Base.color
        // The when is exhaustive over ButtonVariant, so a new variant will not compile until it is
        // given a colour pair here.
        val (container, content) = when (variant) {
            ButtonVariant.Text, ButtonVariant.Filled, ButtonVariant.Primary -> brand to Color.White
            ButtonVariant.Tonal, ButtonVariant.Secondary -> AccentColors._50.color to brand
            ButtonVariant.Outlined, ButtonVariant.Elevated -> CommonColor.Transparent.color to brand
            ButtonVariant.Disabled -> DisabledColors._100.color to Color.White
        }
        // The disabled slots are fixed for every variant, so a disabled button of any variant
        // looks the same as the Disabled variant.
        return ButtonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = DisabledColors._100.color,
            disabledContentColor = Color.White,
        )
    }
}
