/*
 * Lays out one day's card as a padded column with a toggle row first, then the detail section,
 * which is fed the time list, the day model and the item callbacks.
 */
package app.availability2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import availability3.AvailabilityUIModel.DayUIModel
import com.dorvano.hr.R
import java.time.LocalTime

// Card body for one day; the shift time section only shows once availability is given.
@Composable
fun ColumnScope.AvailabilityListItemContent(
        itemActions: AvailabilityListItemActions,
        actions: DayUIModel,
        times: List<LocalTime>
) {
    Column(
            modifier = Modifier
                    .wrapContentHeight()
                    .padding(dimensionResource(R.dimen.padding_normal))
    ) {
        // The row is handed the day, its current flag and the item's availabilityGiven callback;
        // nothing here changes the model, so the section's visibility follows whatever
        // isAvailabilityGiven the caller supplies next.
        dayAvailabilityRow(actions.day, actions.isAvailabilityGiven, itemActions.availabilityGiven)
        if (actions.isAvailabilityGiven) {
            itemDetails(times, actions, itemActions)
        }
    }
}
