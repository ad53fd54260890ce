/*
 * Small label-style text lines for hints and warnings, both in labelSmall typography with colours
 * from the theme palettes.
 */
package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.ErrorColors
import theme.LocalAppTypography
import theme.SecondaryTextColors
import theme.WarningColors

/** A secondary hint line. */
@Composable
fun HintText(text: String) {
    Text(text = text, color = SecondaryTextColors.Base.color, style = LocalAppTypography.current.labelSmall)
}

/** A warning line, in the error colour when isError. */
@Composable
fun WarningText(text: String, isError: Boolean = false) {
    // Only the colour changes with isError; the size and style stay the same.
    Text(
        text = text,
        color = if (isError) ErrorColors.Base.color else WarningColors.Base.color,
        style = LocalAppTypography.current.labelSmall,
    )
}
