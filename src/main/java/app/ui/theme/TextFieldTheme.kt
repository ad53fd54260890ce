/*
 * Builds the app's Material 3 theme from three flags. The dark, dynamic and outlined flags pick a
 * color scheme, and the same flags pick border colors and dropdown icon padding. These are
 * provided, with the default app styles, as composition locals around MaterialTheme. The fixed
 * schemes, the brand border set and two padding values are top-level values shared by every call.
 * The border and padding choices repeat parts of the scheme branching, so the three selections
 * have to be read and changed together.
 */
package app.ui.theme

import android.content.res.Configuration
import android.os.Build

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import com.dorvano.hr.R

/**
 * Brand roles use BrandPalette.Base on white containers, with white as their on-colors. Error
 * roles use ErrorColor.Base except onError. Roles left out take lightColorScheme's defaults.
 */
val lightColors = lightColorScheme(
    primary = BrandPalette.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = BrandPalette.Base.color,
    secondary = BrandPalette.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = BrandPalette.Base.color,
    tertiary = BrandPalette.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = BrandPalette.Base.color,
    background = WhiteColor.Body.color,
    onBackground = TextShade.Base.color,
    surface = WhiteColor.Body.color,
    onSurface = TextShade.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = TextShade.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = BaseColor.White.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = GreyShade._50.color
)

/**
 * Passes the same colors as lightColors, so any difference comes only from roles left out, which
 * take darkColorScheme's defaults.
 */
val darkColors = darkColorScheme(
    primary = BrandPalette.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = BrandPalette.Base.color,
    secondary = BrandPalette.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = BrandPalette.Base.color,
    tertiary = BrandPalette.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = BrandPalette.Base.color,
    background = WhiteColor.Body.color,
    onBackground = TextShade.Base.color,
    surface = WhiteColor.Body.color,
    onSurface = TextShade.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = TextShade.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = BaseColor.White.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = GreyShade._50.color
)

/**
 * Used only when outlined is set without dynamicColor. Its arguments match lightColors, so
 * outlined and plain light themes differ in borders and icon padding, not in scheme colors.
 */
val outlineLightColors = lightColorScheme(
    primary = BrandPalette.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = BrandPalette.Base.color,
    secondary = BrandPalette.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = BrandPalette.Base.color,
    tertiary = BrandPalette.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = BrandPalette.Base.color,
    background = WhiteColor.Body.color,
    onBackground = TextShade.Base.color,
    surface = WhiteColor.Body.color,
    onSurface = TextShade.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = TextShade.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = BaseColor.White.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = GreyShade._50.color
)

/**
 * Dark counterpart of outlineLightColors, with the same arguments as darkColors.
 */
val outlineDarkColors = darkColorScheme(
    primary = BrandPalette.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = BrandPalette.Base.color,
    secondary = BrandPalette.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = BrandPalette.Base.color,
    tertiary = BrandPalette.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = BrandPalette.Base.color,
    background = WhiteColor.Body.color,
    onBackground = TextShade.Base.color,
    surface = WhiteColor.Body.color,
    onSurface = TextShade.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = TextShade.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = BaseColor.White.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = GreyShade._50.color
)

/**
 * Brand color in all four BorderColors positions. HrAppTheme provides it only where it picks
 * lightColors.
 */
val primaryBorderColors = BorderColors(
    BrandPalette.Base.color,
    BrandPalette.Base.color,
    BrandPalette.Base.color,
    BrandPalette.Base.color
)

/**
 * Fixed padding for outlined, non-dynamic themes. Unlike textDropDownIconPadding, it passes no
 * dimension, and both values use WhiteColor.Body.
 */
val tinyIconPadding = IconPadding(WhiteColor.Body.color)
val darkTinyIconPadding = IconPadding(WhiteColor.Body.color)

/**
 * The default darkTheme keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO or
 * UI_MODE_NIGHT_UNDEFINED give false. A bare call uses lightColors or darkColors.
 */
@Composable
fun HrAppTheme(
    // Follows the system night mode unless given
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    dynamicColor: Boolean = false,
    outlined: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // dynamicColor overrides outlined. On API 31 and above the scheme comes from the system
    // through the context. Below 31 it falls back to the plain fixed schemes, never the outline
    // ones.
    val colorScheme = if (dynamicColor) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        } else {
            if (darkTheme) darkColors else lightColors
        }
    } else {
        if (!outlined) {
            if (darkTheme) darkColors else lightColors
        } else {
            if (darkTheme) outlineDarkColors else outlineLightColors
        }
    }
    // primaryBorderColors is chosen exactly where lightColors is the scheme. That means light mode
    // with dynamicColor below API 31, or light mode with neither dynamicColor nor outlined; every
    // other case gets this default set.
    val defaultBorderColors = BorderColors()
    // Example: dynamicColor=false, outlined=true, darkTheme=false gives defaultBorderColors. dynamicColor=true
    // on API 30 in light mode gives primaryBorderColors. Dark themes always get defaultBorderColors.
    val borderColors =
        if (if (dynamicColor) Build.VERSION.SDK_INT < 31 && !darkTheme else !outlined && !darkTheme) primaryBorderColors else defaultBorderColors
    // This is TextShade.DISABLED in the fixed schemes. With dynamic color on API 31 and above, it
    // comes from the system scheme.
    val iconColor = colorScheme.onSurfaceVariant
    val textDropDownIconPadding =
        IconPadding(iconColor, dimensionResource(R.dimen.spacing_tiny))
    // Only an outlined, non-dynamic theme gets the fixed values; for example, outlined with
    // darkTheme true gives darkTinyIconPadding.
    val textDropDownIconPaddingOutlined =
        if (dynamicColor || !outlined) textDropDownIconPadding else if (darkTheme) darkTinyIconPadding else tinyIconPadding
    // The locals wrap MaterialTheme, so everything in content can read them.
    CompositionLocalProvider(
        BorderLocals.LocalBorderColors provides borderColors,
        IconPaddingLocals.LocalIconPadding provides textDropDownIconPaddingOutlined,
        AppThemeLocals.LocalAppStyles provides AppThemeLocals.DefaultAppStyles
    ) {
        // Only the color scheme is passed, so typography and shapes keep MaterialTheme's defaults.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
