/*
 * A white card with rounded corners that lays out its content as a padded column.
 */
package app.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dorvano.hr.R
import theme.CommonColor

// A white card with rounded corners whose content is padded by contentPadding.
@Composable
fun RoundedCard(
    modifier: Modifier = Modifier,
    @DimenRes contentPadding: Int = R.dimen.spacing_medium,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The corner radius is always spacing_normal, so changing contentPadding does not change the
    // corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_normal)),
        colors = CardDefaults.cardColors(containerColor = CommonColor.White.color),
    ) {
        // The padding sits inside the card, so the white background extends under it. The content
        // receives this Column's ColumnScope and stacks vertically.
        androidx.compose.foundation.layout.Column(Modifier.padding(dimensionResource(contentPadding)), content = content)
    }
}
