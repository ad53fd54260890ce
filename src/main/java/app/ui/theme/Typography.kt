/*
 * Holds the theme's text styles and the composition locals that pass them, along with text-field
 * border colours and icon padding, down to composables. Some AppTypography defaults are read from
 * earlier parameters. For example, constructing it with a custom sectionTitle also changes
 * titleStyle, unless titleStyle is passed explicitly. The locals are static, so providing a new
 * value recomposes everything under the provider rather than only the readers.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Text styles of the app theme. The typography, the app styles and the "colour scheme" locals
// are all read for text styles, so one class serves them.
class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val footnote: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 14.sp),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val sectionTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val titleStyle: TextStyle = sectionTitle,
    val actionLabel: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val buttonLabel: TextStyle = actionLabel,
    val errorText: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val linkText: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    val inputText: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val inputLabel: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val labelText: TextStyle = inputLabel,
    val labelStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    val textSecondary: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = TextShade.SECONDARY.color),
    val textStyle: TextStyle = body,
    val coloredTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    val spacedTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 22.sp),
)

/**
 * Readers outside any provider get a freshly built default AppTypography.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

object AppTheme {
    /**
     * This is a fixed instance of its own; it ignores any value provided through the local.
     */
    val typography = AppTypography()
}

object AppThemeLocals {
    /**
     * Both names point to the same local, so providing either one provides the other.
     */
    val LocalTypography = LocalAppTypography
    val LocalAppStyles = LocalAppTypography
    /**
     * This is a separate default instance. AppTypography is not a data class, so it is never == to
     * AppTheme.typography or to any other instance.
     */
    val DefaultAppStyles = AppTypography()
    val current: AppTypography
        /**
         * Reads the local, so inside a provider it returns the provided styles, unlike
         * AppTheme.typography.
         */
        @Composable get() = LocalAppTypography.current
}

// Border colours of text fields: focused, unfocused, disabled, error.
data class BorderColors(
    val focused: Color = Color.Unspecified,
    val unfocused: Color = Color.Unspecified,
    val disabled: Color = Color.Unspecified,
    val error: Color = Color.Unspecified,
)

/**
 * The colour is required, and the padding defaults to 0 dp.
 */
data class IconPadding(val color: Color, val padding: Dp = 0.dp)

object BorderLocals {
    /**
     * Readers outside a provider get all four colours as Unspecified.
     */
    val LocalBorderColors = staticCompositionLocalOf { BorderColors() }
}

object IconPaddingLocals {
    /**
     * The default is Unspecified colour with 0 dp padding.
     */
    val LocalIconPadding = staticCompositionLocalOf { IconPadding(Color.Unspecified) }
}
