/*
 * Renders a single puller drawable centred in a full-width box, so the icon sits in the horizontal
 * middle of its container, pushed down by a top padding.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.ui.components.iconWithPadding
import icons.IconSpec
import com.dorvano.hr.R

@Composable
fun DragHandle() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The tint is left Unspecified, so no colour is forced on the drawable here.
        iconWithPadding(
            icon = IconSpec.IconSpecFromDrawable(R.drawable.ic_puller),
            tintColor = Color.Unspecified,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_normal_plus)),
        )
    }
}
