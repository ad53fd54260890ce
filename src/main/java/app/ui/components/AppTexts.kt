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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dorvano.hr.R
import notification2.LocalizedText
import theme.ErrorColors
import theme.LocalAppTypography
import theme.SecondaryTextColors
import theme.TextColor
import theme.WarningColors

// The text of a TextModel: a LocalizedText is resolved, anything else shown as its string.
@Composable
private fun TextModel.resolvedText(): String = (text as? LocalizedText)?.asString() ?: text.toString()

/** A TextModel drawn with its tag, style and colour (body text unless given). */
@Composable
fun AppText(modifier: Modifier = Modifier, model: TextModel, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) {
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
        AppText(Modifier.padding(top = dimensionResource(R.dimen.spacing_micro)), description, textAlign = textAlign)
    }
}

/** A label, and the value under it when there is one. */
@Composable
fun renderLabeledItem(modifier: Modifier = Modifier, label: TextModel, value: TextModel? = null) {
    Column(modifier = modifier) {
        AppText(model = label)
        value?.let { AppText(model = it) }
    }
}

/**
 * A title over a detail line. High emphasis draws the title in the base text colour, otherwise the
 * secondary one; the detail is cut to one line unless expanded.
 */
@Composable
fun TextInformation(
    modifier: Modifier = Modifier,
    isHighEmphasis: Boolean = true,
    isExpanded: Boolean = false,
    titleStyle: TextStyle,
    title: String,
    detailStyle: TextStyle,
    content: String,
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            color = if (isHighEmphasis) TextColor.Base.color else TextColor.SECONDARY.color,
            style = titleStyle,
        )
        Text(
            text = content,
            color = TextColor.SECONDARY.color,
            maxLines = if (isExpanded) Int.MAX_VALUE else 1,
            overflow = TextOverflow.Ellipsis,
            style = detailStyle,
        )
    }
}

/** A secondary hint line. */
@Composable
fun HintText(text: String) {
    Text(text = text, color = SecondaryTextColors.Base.color, style = LocalAppTypography.current.labelSmall)
}

/** A warning line, in the error colour when isError. */
@Composable
fun WarningText(text: String, isError: Boolean = false) {
    Text(
        text = text,
        color = if (isError) ErrorColors.Base.color else WarningColors.Base.color,
        style = LocalAppTypography.current.labelSmall,
    )
}

/** A rounded badge of the given colour, padded by the given dimension, around content. */
@Composable
fun PlainStatusBadgeView(color: Color, @DimenRes padding: Int, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_micro_plus)))
            .background(color)
            .padding(horizontal = dimensionResource(padding)),
    ) {
        content()
    }
}
