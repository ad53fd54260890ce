/*
 * Holds a row renderer for the warehouse picker, kept as a value so it can be passed wherever an
 * item content lambda is expected.
 */
package app.openslots

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import booking.ui.WareHouseItemUiModel
import com.dorvano.hr.R

/**
 * The lambda is created once with the object, so every list shares the same instance. Each row
 * fills the width and has padding_normal on all sides.
 */
object SlotsComposables {
    /** A row of the store list: the warehouse's name. */
    val radioItemContent: @Composable (WareHouseItemUiModel) -> Unit = { store ->
        Text(
            text = store.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_normal))
        )
    }
}
