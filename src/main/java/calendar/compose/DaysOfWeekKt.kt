/*
 * Draws one white, full-width row of weekday labels, in the order of the given list, each centered
 * in an equal share of the width.
 */
package calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTheme
import app.ui.theme.TextShade
import java.time.DayOfWeek
import util.displayText

@Composable
fun DaysOfWeekRow(daysOfWeek: List<DayOfWeek>) {
    Row(modifier = Modifier.background(Color.White).fillMaxWidth()) {
        // Each entry gets weight(1f), so seven days each take a seventh of the row; an empty list
        // leaves an empty row, and a duplicate day is drawn twice.
        for (dayOfWeek in daysOfWeek) {
            Text(
                text = dayOfWeek.displayText(),
                modifier = Modifier.weight(1f),
                color = TextShade.DISABLED.color,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption,
            )
        }
    }
}
