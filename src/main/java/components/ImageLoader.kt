/*
 * Draws an IconSpec through AppIcon at a size given as a dimension resource, with an optional
 * circular shadow.
 */
package components

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AppIcon
import icons.IconSpec

/** An image in its own colours at the given size, with a round shadow when asked. */
@Composable
fun ImageLoader(iconSpec: IconSpec, @DimenRes iconSize: Int, showIconShadowBorder: Boolean = false) {
    // Color.Unspecified leaves the image untinted so it keeps its own colours; the shadow is 4dp
    // following a circle shape, and without it the modifier is empty.
    AppIcon(
        iconSpec = iconSpec,
        modifier = if (showIconShadowBorder) Modifier.shadow(4.dp, CircleShape) else Modifier,
        size = iconSize,
        tint = Color.Unspecified,
    )
}
