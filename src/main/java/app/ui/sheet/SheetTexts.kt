/*
 * Provides stateless composable text pieces that differ mainly in style, colour and padding. Every
 * helper except IconLabel reads its text style from LocalAppTypography at composition time, so its
 * look follows the nearest provided typography. ResourceText is the only one that resolves a
 * string resource itself, while the others take ready text. Where a helper adds width or padding,
 * it chains it after the caller's modifier.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.iconWithPadding
import icons.IconSpec
import app.ui.theme.ColorPalette
import app.ui.theme.LocalAppTypography
import app.ui.theme.GreyShade
import app.ui.theme.TextShade
import app.ui.theme.EmphasisColor
import com.dorvano.hr.R

/**
 * Shows a row inside a rounded, full-width surface, drawing both icon and text in
 * ColorPalette._700 whatever labelContainerColor is passed.
 */
@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int = R.drawable.ic_info,
    labelContainerColor: Color = ColorPalette._50.color,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_normal_plus)),
        color = labelContainerColor,
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_irrational)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon argument is a drawable resource id, wrapped here into an IconSpec.
            iconWithPadding(
                icon = IconSpec.IconSpecFromDrawable(icon),
                tintColor = ColorPalette._700.color,
            )
            // Start padding separates the text from the icon, and this text uses MaterialTheme
            // typography rather than LocalAppTypography.
            Text(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_micro)),
                text = text,
                color = ColorPalette._700.color,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Centred, full-width text tagged for tests. A non-null param is passed as exactly one format
 * argument, so a resource "%d items" with param 3 yields "3 items", and a list given as param
 * still counts as one argument.
 */
@Composable
fun ResourceText(
    modifier: Modifier = Modifier,
    resource: Int,
    param: Any?,
    tag: String,
) {
    // Without a format argument the plain resource string is used.
    val resolvedText =
        param?.let { parameter ->
            stringResource(resource, parameter)
        } ?: stringResource(resource)
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier.fillMaxWidth().testTag(tag),
        text = resolvedText,
        color = TextShade.OTHER.color,
        style = typography.labelStyle,
        textAlign = TextAlign.Center,
    )
}

/**
 * Uses EmphasisColor.Base when emphasized is true and GreyShade._300 otherwise, with the same
 * micro padding on all four sides.
 */
@Composable
fun EmphasizedText(
    text: String,
    modifier: Modifier = Modifier,
    emphasized: Boolean = false,
) {
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier.padding(dimensionResource(R.dimen.padding_micro)),
        text = text,
        color = if (emphasized) EmphasisColor.Base.color else GreyShade._300.color,
        style = typography.labelStyle,
    )
}

@Composable
fun ColoredText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextShade.Base.color,
) {
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = typography.coloredTextStyle,
    )
}

/**
 * Like ColoredText but with spacedTextStyle and a top gap added after the caller's modifier chain.
 */
@Composable
fun TopSpacedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextShade.Base.color,
) {
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_medium)),
        text = text,
        color = color,
        style = typography.spacedTextStyle,
    )
}

/**
 * Unlike ResourceText, this uses labelStyle without centring, full width or a test tag.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextShade.Base.color,
) {
    val typography = LocalAppTypography.current
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = typography.labelStyle,
    )
}
