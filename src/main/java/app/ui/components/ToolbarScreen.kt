/*
 * Draws the top bar from a ToolbarData in white on the brand color: an optional back icon, a title
 * or logo in the middle, and an optional trailing icon. Icon taps call back into ToolbarData, and
 * the function keeps no state of its own.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvano.hr.R
import icons.IconSpec
import icons.backIcon
import modifiers.clickableAction
import theme.BrandColor
import theme.LocalAppTypography
import theme.NeutralColor
import app.uimodel.ToolbarData

@Composable
fun showToolbar(toolbarData: ToolbarData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrandColor.Base.color)
            .padding(
                horizontal = dimensionResource(R.dimen.padding_normal),
                vertical = dimensionResource(R.dimen.padding_small),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a back icon, a Spacer of the same icon size takes its place, so the middle box
        // keeps its width and stays centered.
        if (toolbarData.showBackIcon) {
            AppIcon(
                IconSpec.Vector(backIcon),
                Modifier
                    .testTag("TOOLBAR_BACK")
                    .size(dimensionResource(R.dimen.toolbar_icon_size))
                    .clickableAction(onClick = { toolbarData.toolbarLeftIconClick() }),
                tint = NeutralColor.White.color,
            )
        } else {
            Spacer(
                modifier = Modifier.size(dimensionResource(R.dimen.toolbar_icon_size)),
            )
        }
        // Weight 1f gives this box all the width left after the two fixed-size side slots. Because
        // both sides are the same size, its center is the bar's center.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.padding_normal)),
            contentAlignment = Alignment.Center,
        ) {
            // An empty title shows the logo instead. Any non-empty title, even one made only of
            // spaces, is shown as text.
            if (toolbarData.title.length > 0) {
                Text(
                    modifier = Modifier.testTag("TOOLBAR_TITLE"),
                    text = toolbarData.title,
                    color = NeutralColor.White.color,
                    style = LocalAppTypography.current.SUBTITLE_SMALL,
                    textAlign = TextAlign.Center,
                )
            } else {
                AppIcon(
                    IconSpec.Resource(R.drawable.ic_logo),
                    Modifier.testTag("TOOLBAR_LOGO"),
                )
            }
        }
        val trailingIcon = toolbarData.rightIconResourceId
        // The trailing icon appears only when a resource id is set. Unlike the back icon, it has
        // no test tag.
        if (trailingIcon != null) {
            AppIcon(
                IconSpec.Resource(trailingIcon),
                Modifier
                    .size(dimensionResource(R.dimen.toolbar_icon_size))
                    .clickableAction(onClick = { toolbarData.toolbarRightIconClick() }),
                tint = NeutralColor.White.color,
            )
        } else {
            // Mirrors the left spacer so the title stays centered when there is no trailing icon.
            Spacer(
                modifier = Modifier.size(dimensionResource(R.dimen.toolbar_icon_size)),
            )
        }
    }
}
