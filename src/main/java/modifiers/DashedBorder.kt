/*
 * Draws a dashed rounded rectangle behind the content, sized to the element, with dash and gap
 * lengths scaled by the stroke width.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A dashed rounded outline. */
fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    val stroke = strokeWidth.toPx()
    // Dashes are four strokes long and gaps two, so a 2 px stroke gives 8 px dashes and 4 px gaps.
    drawRoundRect(
        color = color,
        style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 2 * stroke))),
        cornerRadius = CornerRadius(cornerRadius.toPx()),
    )
}
