package timesheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.theme.LocalAppTypography
import kotlin.jvm.internal.Lambda
import timesheet.ui.HistoryBreakUiModel

/**
 * Content of the status badge shown next to a break entry.
 */
class StatusBadgeLabel(
    val item: HistoryBreakUiModel,
) : Lambda<Unit>(3),
    Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        composerChanged: Int,
    ) {
        // The label is redrawn unless the flags match the unchanged pattern and the composer
        // allows skipping.
        if (composerChanged and 0x51 != 0x10 || !composer.skipping) {
            val text = item.status.backgroundColor.asString(composer)
            composer.startReplaceableGroup(1097078868)
            // The typography comes from the composition local, so the label follows whatever theme
            // is provided above it.
            val typography = composer.consume(LocalAppTypography)
            composer.endReplaceableGroup()
            // The label color comes from status.backgroundColorRes and the style from
            // typography.badgeLabel.
            Text(
                text,
                null,
                item.status.backgroundColorRes,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.badgeLabel,
                composer,
                0,
                0,
                65530,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
