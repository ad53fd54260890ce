/*
 * Draws a tab's title from a string resource and highlights the tab whose index equals the
 * selected one.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.BrandColor
import theme.LocalAppTypography
import theme.TextColor

class TabTitleText(
    val titleResId: Int,
    val index: Int,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Only an exact index match gets the brand colour. Every other tab, including all tabs
        // when selectedIndex matches none of them, uses the secondary text colour.
        Text(
            text = stringResource(titleResId),
            color = if (index == selectedIndex) {
                BrandColor.Base.color
            } else {
                TextColor.SECONDARY.color
            },
            style = LocalAppTypography.current.SUBTITLE_MEDIUM,
        )
    }
}
