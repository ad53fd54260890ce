/*
 * Returns a composable lambda that shows the reference-ID warning text in warning color and
 * typography only when showWarning is true, and otherwise emits nothing.
 */
package app.docref

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import theme.AppTheme
import theme.WarningColors

internal fun referenceIdWarning(
    showWarning: Boolean
): @Composable () -> Unit = {
    if (showWarning) {
        Text(
            stringResource(R.string.reference_id_warning),
            color = WarningColors.Base.color,
            style = AppTheme.typography.warningText
        )
    }
}
