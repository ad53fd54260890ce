/*
 * Modifiers and boxes for loading placeholders. shimmerEffect runs an endless progress from 0 to 1
 * and redraws a moving gradient behind the content on each frame. The boxes draw only what their
 * modifier gives them.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import loading.loadingPlaceholder
import theme.GrayScale

fun Modifier.loadingBackground(shape: Shape): Modifier = loadingPlaceholder(shape)

/** A light band sweeping across a grey block, while content loads. */
fun Modifier.shimmerEffect(shape: Shape): Modifier = composed {
    // composed gives each modified element its own transition, so every shimmering block runs its
    // own animation. One sweep lasts 1000 ms at constant speed and then restarts from the start.
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    val base = GrayScale._200.color
    drawBehind {
        // The highlight centre x runs from -0.5 to 1.5 widths as progress goes from 0 to 1, so the
        // band starts and ends fully outside the block. For example, at progress 0.5 on a 200 px
        // block, x is 200 * 0.5 = 100, and the gradient spans 0 to 200.
        val x = size.width * (2 * progress.value - 0.5f)
        drawRect(Brush.linearGradient(listOf(base, Color.White, base), Offset(x - size.width / 2, 0f), Offset(x + size.width / 2, 0f)))
    }.background(Color.Transparent, shape)
}

/**
 * Like PlaceholderBlock and ShimmerBox, this draws nothing itself. Its look comes entirely from
 * the modifier, such as shimmerEffect or loadingBackground.
 */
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
