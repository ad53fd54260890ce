/*
 * Lays out an information block in a Column, title above detail, with colours taken from the
 * theme's TextColor.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import theme.TextColor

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
        // Only the title changes colour with isHighEmphasis.
        Text(
            text = title,
            color = if (isHighEmphasis) TextColor.Base.color else TextColor.SECONDARY.color,
            style = titleStyle,
        )
        // The detail text is always the secondary colour. Int.MAX_VALUE lifts the line cap when
        // expanded; collapsed text longer than one line is cut and ends with an ellipsis, so a
        // long address shows only its first line.
        Text(
            text = content,
            color = TextColor.SECONDARY.color,
            maxLines = if (isExpanded) Int.MAX_VALUE else 1,
            overflow = TextOverflow.Ellipsis,
            style = detailStyle,
        )
    }
}
