/*
 * Holds the app's text styles in one immutable class with defaults and exposes them through a
 * static composition local, whose default when nothing is provided is a fresh Typography().
 * LocalAppTypography, AppTypography and LocalTypography are one object under three names, so
 * providing any of them sets all three. BodyBase, buttonText and TitleBase default to whatever
 * body, button and title were given, so Typography(body = x) makes BodyBase x as well.
 * AppTheme.typography is a separate default instance and never reflects a value provided through
 * the local.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text styles of the design system, read through LocalAppTypography, AppTypography,
// LocalTypography and AppTheme.typography.
class Typography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    val BodyBase: TextStyle = body,
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val itemText: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val warningText: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    val button: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val buttonText: TextStyle = button,
    val badgeText: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium),
    val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 16.sp),
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold),
    val TitleBase: TextStyle = title,
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    val SUBTITLE_SMALL: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val SUBTITLE_MEDIUM: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
)

/**
 * Static, so changing the provided value recomposes the whole provided subtree rather than only
 * the places that read it.
 */
val LocalAppTypography = staticCompositionLocalOf { Typography() }
val AppTypography = LocalAppTypography
val LocalTypography = LocalAppTypography

object AppTheme {
    val typography = Typography()
}
