package app.ui.theme

import android.content.res.Configuration
import android.os.Build

import androidx.activity.v_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.dorvano.hr.R

/**
 * Light scheme used when dynamicColor is false and outlined is false, and also as the light
 * fallback when dynamicColor is requested below API 31.
 */
val lightColors = lightColorScheme(
    primary = TextRole.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = TextRole.Base.color,
    secondary = TextRole.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = TextRole.Base.color,
    tertiary = TextRole.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = TextRole.Base.color,
    background = TypeScale.Body.color,
    onBackground = StateLayer.Base.color,
    surface = TypeScale.Body.color,
    onSurface = StateLayer.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = StateLayer.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = ErrorColor.Base.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = SizeToken._50.color
)

/**
 * Holds the same role values as lightColors. Only the builder differs, so roles not set here, such
 * as inversePrimary and inverseSurface, take darkColorScheme defaults.
 */
val darkColors = darkColorScheme(
    primary = TextRole.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = TextRole.Base.color,
    secondary = TextRole.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = TextRole.Base.color,
    tertiary = TextRole.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = TextRole.Base.color,
    background = TypeScale.Body.color,
    onBackground = StateLayer.Base.color,
    surface = TypeScale.Body.color,
    onSurface = StateLayer.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = StateLayer.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = ErrorColor.Base.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = SizeToken._50.color
)

/**
 * Chosen only when outlined is true, dynamicColor is false and the theme is light. Its role values
 * currently match lightColors.
 */
val outlineLightColors = lightColorScheme(
    primary = TextRole.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = TextRole.Base.color,
    secondary = TextRole.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = TextRole.Base.color,
    tertiary = TextRole.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = TextRole.Base.color,
    background = TypeScale.Body.color,
    onBackground = StateLayer.Base.color,
    surface = TypeScale.Body.color,
    onSurface = StateLayer.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = StateLayer.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = ErrorColor.Base.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = SizeToken._50.color
)

/**
 * Chosen only when outlined is true, dynamicColor is false and the theme is dark.
 */
val outlineDarkColors = darkColorScheme(
    primary = TextRole.Base.color,
    onPrimary = BaseColor.White.color,
    primaryContainer = BaseColor.White.color,
    onPrimaryContainer = TextRole.Base.color,
    secondary = TextRole.Base.color,
    onSecondary = BaseColor.White.color,
    secondaryContainer = BaseColor.White.color,
    onSecondaryContainer = TextRole.Base.color,
    tertiary = TextRole.Base.color,
    onTertiary = BaseColor.White.color,
    tertiaryContainer = BaseColor.White.color,
    onTertiaryContainer = TextRole.Base.color,
    background = TypeScale.Body.color,
    onBackground = StateLayer.Base.color,
    surface = TypeScale.Body.color,
    onSurface = StateLayer.Base.color,
    surfaceVariant = BaseColor.White.color,
    onSurfaceVariant = StateLayer.DISABLED.color,
    error = ErrorColor.Base.color,
    onError = ErrorColor.Base.color,
    errorContainer = ErrorColor.Base.color,
    onErrorContainer = ErrorColor.Base.color,
    outline = SizeToken._50.color
)

/**
 * Picked for light themes that are either not outlined with static colors, or dynamic below API
 * 31. Every other case gets a default BorderColors.
 */
val noBorder = BorderColors(
    TextRole.Base.color,
    TextRole.Base.color,
    TextRole.Base.color,
    TextRole.Base.color
)

/**
 * Used as the icon padding only for an outlined, static, light theme. The dark variant below
 * covers the outlined, static, dark case.
 */
val tinyIconPadding = IconPadding(TypeScale.Body.color)
val darkTinyIconPadding = IconPadding(TypeScale.Body.color)

/**
 * Picks a color scheme, border colors and icon padding from darkTheme, dynamicColor and outlined.
 * It provides them, with the default app styles, to content.
 */
@Composable
fun LoginScaffold(
    // Follows the system night mode unless given
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    dynamicColor: Boolean = false,
    outlined: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val colorScheme = if (dynamicColor) {
        // Dynamic palettes need API 31 or later. Older devices fall back to the static light or
        // dark scheme, and outlined is ignored there.
        if (Build.VERSION.SDK_INT >= 31) {
            if (darkTheme) {
                // background and surface both take palette.e. onBackground, onSurface and
                // inverseSurface all take palette.c.
                val palette = v_2.f(context)
                darkColorScheme(
                    primary = palette.m,
                    onPrimary = palette.p,
                    primaryContainer = palette.o,
                    onPrimaryContainer = palette.l,
                    inversePrimary = palette.n,
                    secondary = palette.t,
                    onSecondary = palette.w,
                    secondaryContainer = palette.v,
                    onSecondaryContainer = palette.s,
                    tertiary = palette.A,
                    onTertiary = palette.D,
                    tertiaryContainer = palette.C,
                    onTertiaryContainer = palette.z,
                    background = palette.e,
                    onBackground = palette.c,
                    surface = palette.e,
                    onSurface = palette.c,
                    surfaceVariant = palette.j,
                    onSurfaceVariant = palette.g,
                    inverseSurface = palette.c,
                    inverseOnSurface = palette.d,
                    outline = palette.h
                )
            } else {
                // This light mapping reads a different palette field for most roles than the dark
                // branch above.
                val palette = v_2.f(context)
                lightColorScheme(
                    primary = palette.n,
                    onPrimary = palette.k,
                    primaryContainer = palette.l,
                    onPrimaryContainer = palette.q,
                    inversePrimary = palette.m,
                    secondary = palette.u,
                    onSecondary = palette.r,
                    secondaryContainer = palette.s,
                    onSecondaryContainer = palette.x,
                    tertiary = palette.B,
                    onTertiary = palette.y,
                    tertiaryContainer = palette.z,
                    onTertiaryContainer = palette.E,
                    background = palette.a,
                    onBackground = palette.e,
                    surface = palette.a,
                    onSurface = palette.e,
                    surfaceVariant = palette.f,
                    onSurfaceVariant = palette.j,
                    inverseSurface = palette.d,
                    inverseOnSurface = palette.b,
                    outline = palette.i
                )
            }
        } else {
            // outlined is not consulted on this fallback, so outlined schemes are never used when
            // dynamicColor is true.
            if (darkTheme) darkColors else lightColors
        }
    } else {
        if (!outlined) {
            if (darkTheme) darkColors else lightColors
        } else {
            if (darkTheme) outlineDarkColors else outlineLightColors
        }
    }
    val shapes = BorderColors()
    // Example: dynamicColor=false, outlined=true, darkTheme=false gives shapes. dynamicColor=true
    // on API 30 in light mode gives noBorder. Dark themes always get shapes.
    val shape =
        if (if (dynamicColor) Build.VERSION.SDK_INT < 31 && !darkTheme else !outlined && !darkTheme) noBorder else shapes
    val defaultPadding = colorScheme.u()
    val textDropDownIconPadding =
        IconPadding(defaultPadding, a.f_2.o(R.dimen.spacing_tiny))
    // The outlined padding variants apply only when dynamicColor is false and outlined is true.
    // Otherwise the padding derived from the chosen scheme is kept.
    val textDropDownIconPaddingOutlined =
        if (dynamicColor || !outlined) textDropDownIconPadding else if (darkTheme) darkTinyIconPadding else tinyIconPadding
    val textDropDownIcon: IconPadding = textDropDownIconPaddingOutlined
    // The locals wrap MaterialTheme, so content can read both these locals and the theme colors.
    CompositionLocalProvider(
        BorderLocals.LocalBorderColors provides shape,
        IconPaddingLocals.LocalIconPadding provides textDropDownIcon,
        AppThemeLocals.LocalAppStyles provides AppThemeLocals.DefaultAppStyles
    ) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
