package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import theme.GrayScale

/** A grey block in shape, standing for content that is loading. */
fun Modifier.loadingPlaceholder(shape: Shape = RectangleShape): Modifier = background(GrayScale._200.color, shape)

fun Modifier.loadingBackground(shape: Shape): Modifier = loadingPlaceholder(shape)

/** A light band sweeping across a grey block, while content loads. */
fun Modifier.shimmerEffect(shape: Shape): Modifier = composed {
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    val base = GrayScale._200.color
    drawBehind {
        val x = size.width * (2 * progress.value - 0.5f)
        drawRect(Brush.linearGradient(listOf(base, Color.White, base), Offset(x - size.width / 2, 0f), Offset(x + size.width / 2, 0f)))
    }.background(Color.Transparent, shape)
}

@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

@Composable
fun PlaceholderBlock(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

/** Clickable without ripple or press animation. */
fun Modifier.noRippleClickableNotAnimated(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** A dashed rounded outline. */
fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    val stroke = strokeWidth.toPx()
    drawRoundRect(
        color = color,
        style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 2 * stroke))),
        cornerRadius = CornerRadius(cornerRadius.toPx()),
    )
}
