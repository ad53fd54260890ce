package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import icons.IconSpec

// An icon of the given size (its own size unless given), tinted with tint.
@Composable
fun AppIcon(
    iconSpec: IconSpec,
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    tint: Color = LocalContentColor.current,
) {
    iconWithLabel(
        spec = iconSpec,
        modifier = if (size != Dp.Unspecified) modifier.size(size) else modifier,
        tintColorRes = null,
        tintColor = tint,
    )
}
