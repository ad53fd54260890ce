/*
 * Draws an info popup body from a PopupUIModel: a centered info icon, the model's title and a row
 * of buttons. Click handlers and button labels are small objects built around the same state, not
 * inline lambdas. The second button is always shown, and the first only when the model has a
 * positive button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.dorvano.hr.R
import icons.IconSpec
import theme.LocalAppTypography
import theme.TextColor

// Content of the info card; the card's column scope is passed in but not used.
class InfoCardContent(
    val state: PopupUIModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Fills the width and centers each child horizontally, so the icon and title stay on the
        // card's axis.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_medium)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This Spacer has no size of its own, so its height comes only from the vertical
            // padding above the icon.
            Spacer(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_micro)),
            )
            AppIcon(IconSpec.Resource(R.drawable.ic_info))
            Text(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.spacing_medium)),
                style = LocalAppTypography.current.SUBTITLE_MEDIUM,
                color = TextColor.Base.color,
                text = state.title,
                textAlign = TextAlign.Center,
            )
            // Both buttons take weight 1f, so two buttons split the width evenly and a lone second
            // button fills the row.
            Row {
                val positiveButton = state.positiveButton
                // Reads the property once into a local; only its presence matters, and its value
                // is not used.
                if (positiveButton != null) {
                    // The end padding makes the gap between the two buttons, so only this button
                    // has it.
                    buttonWithProperties(
                        onClick = InvokeOptionalAction(state),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = dimensionResource(R.dimen.spacing_normal))
                            .weight(1f),
                        properties = ButtonProperties(buttonType = ButtonVariant.Secondary),
                        content = { PositiveButtonContent(state)() },
                    )
                }
                buttonWithProperties(
                    onClick = ErrorActionRunner(state),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    properties = ButtonProperties(true),
                    content = { NegativeButtonLabel(state)() },
                )
            }
        }
    }
}
