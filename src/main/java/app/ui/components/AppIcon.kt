/*
 * Draws an icon spec through the shared icon renderer, with an optional size taken from a
 * dimension resource and a colour tint.
 */
package app.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import icons.IconSpec

// An icon of the given size resource (its own size unless given), tinted with tint.
@Composable
fun AppIcon(
    iconSpec: IconSpec,
    modifier: Modifier = Modifier,
    @DimenRes size: Int? = null,
    tint: Color = LocalContentColor.current,
) {
    // tintColorRes is always null here, so tint is the only tint source; it defaults to the
    // surrounding content colour. Without size the modifier passes through unchanged.
    iconWithLabel(
        spec = iconSpec,
        modifier = if (size != null) modifier.size(dimensionResource(size)) else modifier,
        tintColorRes = null,
        tintColor = tint,
    )
}
