/*
 * Wraps AppIcon with optional mirroring for icons whose direction should follow the layout.
 */
package app.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import icons.IconSpec

/** An icon, sized by a dimension resource when given, flipped in right-to-left layouts when mirrored. */
@Composable
fun showIcon(
    iconSpec: IconSpec,
    modifier: Modifier = Modifier,
    @DimenRes sizeRes: Int? = null,
    mirrored: Boolean = false,
    tint: Color = LocalContentColor.current,
) {
    // Both conditions must hold. A mirrored icon in a left-to-right layout, or any icon with
    // mirrored false, is drawn as is.
    val flip = mirrored && LocalLayoutDirection.current == LayoutDirection.Rtl
    // scaleX = -1 flips the drawing horizontally around its centre at draw time, so the layout
    // size and touch area do not change.
    AppIcon(
        iconSpec = iconSpec,
        modifier = if (flip) modifier.graphicsLayer(scaleX = -1f) else modifier,
        size = sizeRes,
        tint = tint,
    )
}
