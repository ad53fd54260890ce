/*
 * Renders a single line of text whose font size shrinks until it fits the width that
 * BoxWithConstraints grants, but never below a floor read from a dimension resource. The style's
 * font size is scaled by 0.9 again and again and remeasured through ParagraphIntrinsics. The final
 * size then goes into a one-line Text that ellipsizes whatever is still too wide.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dorvano.hr.R

@Composable
fun autoSizeText(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    text: String,
    testTag: String,
    style: TextStyle,
    color: Color,
) {
    val textSize = dimensionResource(id = R.dimen.textview_text_size_nano)
    // The floor dimension is converted to sp with the current density so it can be compared with
    // the style's font size.
    val calculatedTextSize = with(LocalDensity.current) { textSize.toSp() }

    BoxWithConstraints(modifier = modifier) {
        var textDp = style.fontSize
        // Measures the text with the current font size
        val measureText = @Composable {
            ParagraphIntrinsics(
                text = text,
                style = style.copy(fontSize = textDp),
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current
            )
        }
        var paintText = measureText()

        with(LocalDensity.current) {
            // Shrinks the font by 10% until the text fits into the available width
            while (paintText.maxIntrinsicWidth > maxWidth.toPx()) {
                // Each pass multiplies by 0.9, so 20sp becomes 18sp, then 16.2sp, then 14.58sp,
                // and so on.
                textDp *= .9f
                paintText = measureText()
            }
        }

        when {
            // When shrinking went below the floor, the floor is used instead, so the text can end
            // up wider than maxWidth and is then cut off by the ellipsis.
            textDp.value < calculatedTextSize.value -> {
                textDp = calculatedTextSize
            }
        }

        // Only size, weight, family and line height are copied from the style, so its other
        // attributes are dropped.
        Text(
            text = text,
            modifier = Modifier.testTag(testTag),
            color = color,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = textDp,
                fontWeight = style.fontWeight,
                fontFamily = style.fontFamily,
                lineHeight = style.lineHeight
            )
        )
    }
}
