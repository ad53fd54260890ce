/*
 * Shows a Material 3 date range dialog driven entirely by DateRangeModel: the caller owns
 * visibility, receives the picked range through onConfirm and learns of a cancel through
 * onDismiss.
 */
package timesheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import notification2.LocalizedText

/**
 * The period dialog: shown while [showDatePicker]; [selectedMillis] preselects a range and
 * [rangeMillis] bounds the days that can be picked (all UTC millis, as the picker uses them).
 */
data class DateRangeModel(
    val showDatePicker: Boolean,
    val selectedMillis: Pair<Long, Long>,
    val rangeMillis: Pair<Long, Long>,
    val title: LocalizedText,
    val onDismiss: () -> Unit,
    val onConfirm: (Long, Long) -> Unit,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePicker(model: DateRangeModel) {
    /**
     * Returning before the state is remembered drops it, so each reopening starts again from
     * selectedMillis.
     */
    if (!model.showDatePicker) return
    /**
     * The initial selection is read only when the state is created; changing selectedMillis while
     * the dialog is shown doesn't move it.
     */
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = model.selectedMillis.first,
        initialSelectedEndDateMillis = model.selectedMillis.second,
        selectableDates = object : SelectableDates {
            // Both bounds are inclusive: with range (1000, 5000), 5000 can be picked and 5001
            // cannot.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis in model.rangeMillis.first..model.rangeMillis.second
        },
    )
    /**
     * Read during composition, so picking a day recomposes the dialog and the confirm button
     * follows the selection.
     */
    val start = state.selectedStartDateMillis
    val end = state.selectedEndDateMillis
    DatePickerDialog(
        onDismissRequest = model.onDismiss,
        confirmButton = {
            TextButton(onClick = { if (start != null && end != null) model.onConfirm(start, end) }, enabled = start != null && end != null) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = model.onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    ) {
        // Fully qualified because this function has the same name; unqualified, the call would
        // resolve to itself.
        androidx.compose.material3.DateRangePicker(
            state = state,
            title = { Text(model.title.asString(), Modifier.padding(dimensionResource(R.dimen.padding_normal))) },
        )
    }
}
