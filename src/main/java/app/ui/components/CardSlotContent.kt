/*
 * Draws one selectable slot as a rounded box with the item's text inside, and tints the box when
 * the item matches the value passed in as selected.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dorvano.hr.R
import theme.CommonColor
import theme.PrimaryColor

internal class CardSlotContent(private val selectedValue: Any?) {
    @Composable
    operator fun invoke(item: Any?) {
        // The match uses ==, so the item's equals() decides the tint, and a null item is tinted
        // when selectedValue is also null.
        CardBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.spacing_micro)),
            backgroundColor = if (item == selectedValue) PrimaryColor._50.color else CommonColor.Transparent.color,
            cornerRadiusRes = R.dimen.spacing_micro,
        ) {
            ClickableTextContent(item)()
        }
    }
}
