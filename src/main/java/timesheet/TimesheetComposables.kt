/*
 * Holds composable lambdas as object properties, so each is built once. The list lambdas call
 * showSecondaryText with each item's resolved text, and breaksContent adds a status badge to each
 * row. The preview lambdas only call showNotAvailable.
 */
package timesheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components.PlainStatusBadgeView
import com.dorvano.hr.R
import timesheet.ui.HistoryBreakUiModel
import timesheet.ui.HistoryTimeUiModel

object TimesheetComposables {

    val previewEmptyLambda: @Composable () -> Unit = {
        showNotAvailable()
    }

    /**
     * map only emits one call per item. Its list is discarded, and an empty list emits nothing.
     */
    val scheduleTimesContent: @Composable (List<HistoryTimeUiModel>) -> Unit = { items ->
        items.map { item ->
            showSecondaryText(
                text = item.timeText.asString(),
            )
        }
        Unit
    }

    val previewLambdaC: @Composable () -> Unit = {
        showNotAvailable()
    }

    /**
     * Renders exactly like scheduleTimesContent, under its own composition key.
     */
    val clockTimesContent: @Composable (List<HistoryTimeUiModel>) -> Unit = { items ->
        items.map { item ->
            showSecondaryText(
                text = item.timeText.asString(),
            )
        }
        Unit
    }

    val previewLambdaE: @Composable () -> Unit = {
        showNotAvailable()
    }

    /**
     * Each break gets its own full-width row, padded vertically by spacing_line.
     */
    val breaksContent: @Composable (List<HistoryBreakUiModel>) -> Unit = { items ->
        items.map { item ->
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_line))
            val verticalAlignment = Alignment.CenterVertically

            // Expanded Row holding the weighted text and the status badge
            Row(rowModifier, Arrangement.Start, verticalAlignment) {
                // Weight 1 with fill lets the text take the width the badge leaves, which keeps
                // the badge at the row's end.
                showSecondaryText(
                    modifier = Modifier.weight(1.0f, true),
                    text = item.breakText.asString(),
                )
                PlainStatusBadgeView(
                    item.status.badgeColor,
                    R.dimen.spacing_medium,
                ) {
                    // The badge color and the label both come from this item's status.
                    StatusBadgeLabel(item)
                }
            }
        }
        Unit
    }
}
