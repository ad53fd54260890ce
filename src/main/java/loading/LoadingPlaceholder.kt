package loading

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import theme.GrayScale

/** A grey block in shape, standing for content that is loading. */
fun Modifier.loadingPlaceholder(shape: Shape = RectangleShape): Modifier = background(GrayScale._200.color, shape)
