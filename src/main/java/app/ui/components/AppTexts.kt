/*
 * Text building blocks that draw TextModel values with the app's typography and colours. AppText
 * resolves a model's text, tag, colour and style. The layout helpers stack two AppText calls in a
 * Column, and the badge wraps any content in a clipped, tinted box.
 */
package app.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.background
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dorvano.hr.R
import notification2.LocalizedText
import theme.LocalAppTypography
import theme.TextColor

// The text of a TextModel: a LocalizedText is resolved, anything else shown as its string.
@Composable
private fun TextModel.resolvedText(): String = (text as? LocalizedText)?.asString() ?: text.toString()

/** A TextModel drawn with its tag, style and colour (body text unless given). */
@Composable
fun AppText(modifier: Modifier = Modifier, model: TextModel, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) {
    // With the default maxLines of Int.MAX_VALUE the text only wraps. A smaller limit cuts the
    // last shown line with an ellipsis.
    Text(
        text = model.resolvedText(),
        modifier = modifier.testTag(model.testTag),
        color = model.color ?: TextColor.Base.color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
        style = model.style ?: LocalAppTypography.current.body,
    )
}

/** A plain string in the current text style. */
@Composable
fun AppText(string: String) {
    // Unlike the model overload, this sets no test tag, colour or typography, so it takes the
    // local content colour and text style.
    Text(text = string)
}

/** A label above a value. */
@Composable
fun LabelValueView(
    modifier: Modifier = Modifier,
    label: TextModel,
    value: TextModel,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    maxLines: Int = 1,
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        // Both lines share maxLines, which defaults to 1, so a long label or value is cut with an
        // ellipsis instead of wrapping.
        AppText(model = label, maxLines = maxLines)
        AppText(model = value, maxLines = maxLines)
    }
}

/** A title with its description under it, aligned and with the text alignment given. */
@Composable
fun LabeledList(
    modifier: Modifier = Modifier,
    title: TextModel,
    description: TextModel,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign? = null,
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        AppText(model = title, textAlign = textAlign)
        // Only the description gets a spacing_micro top gap. maxLines stays unlimited for both
        // lines, so a long description wraps.
        AppText(Modifier.padding(top = dimensionResource(R.dimen.spacing_micro)), description, textAlign = textAlign)
    }
}

/** A label, and the value under it when there is one. */
@Composable
fun renderLabeledItem(modifier: Modifier = Modifier, label: TextModel, value: TextModel? = null) {
    Column(modifier = modifier) {
        AppText(model = label)
        // With a null value nothing is composed below the label, so the column is one line high
        // rather than ending in an empty gap.
        value?.let { AppText(model = it) }
    }
}

/** A rounded badge of the given colour, padded by the given dimension, around content. */
@Composable
fun PlainStatusBadgeView(color: Color, @DimenRes padding: Int, content: @Composable () -> Unit) {
    // Order matters here. Clipping before background keeps the fill inside the rounded corners,
    // and padding after background puts the horizontal padding inside the coloured area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_micro_plus)))
            .background(color)
            .padding(horizontal = dimensionResource(padding)),
    ) {
        content()
    }
}
