/*
 * Draws small rounded, colored badges. containerWithContent is a general Row that is clipped,
 * filled with a background color, padded horizontally and centers its children vertically.
 * customBadge fills that container with an icon followed by padded text, and both are tinted with
 * the same text color.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.dorvano.hr.R
import icons.IconSpec
import theme.LocalAppTypography

@Composable
fun containerWithContent(
    modifier: Modifier = Modifier,
    containerColor: Color,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // The clip comes before the background so the color stays inside the rounded shape; in the
    // opposite order the corners would be painted square.
    Row(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(
                    size = dimensionResource(id = R.dimen.spacing_micro_plus)
                )
            )
            .background(
                color = containerColor
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_micro)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With null content the container is still drawn, empty but with its padding and color.
        if (content != null) {
            // Content is invoked with this RowScope as receiver, so children can use Row-only
            // modifiers.
            content(this)
        }
    }
}

@Composable
fun customBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    icon: IconSpec,
    text: String,
) {
     // The icon is placed before the text, and textColor tints both of them.
     containerWithContent(
        modifier = modifier,
        containerColor = backgroundColor,
        content = {
             AppIcon(
                iconSpec = icon,
                tint = textColor
            )
             Text(
                text = text,
                modifier = Modifier.padding(
                    all = dimensionResource(
                        id = R.dimen.spacing_micro
                    )
                ),
                color = textColor,
                style = LocalAppTypography.current.badgeText
            )
        }
    )
}
