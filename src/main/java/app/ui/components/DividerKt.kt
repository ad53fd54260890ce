/*
 * Forwards modifier, thickness and colour to Material 3 HorizontalDivider; the resource and theme
 * defaults resolve during composition.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.ui.theme.NeutralColors
import com.dorvano.hr.R

/**
 * A horizontal line of the given thickness, spacing_line and NeutralColors._50 unless given.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = dimensionResource(R.dimen.spacing_line),
    color: Color = NeutralColors._50.color,
) {
    // Arguments are passed by position, so they must stay in the order modifier, thickness, color
    // to match HorizontalDivider.
    HorizontalDivider(
        modifier,
        thickness,
        color,
    )
}
