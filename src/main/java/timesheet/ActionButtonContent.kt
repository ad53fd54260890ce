package timesheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ActionButtonContent(
    val changed: Int,
    val flags: Int,
    val label: String,
    val onClick: () -> Unit,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Replays showDateRangeSelector with the captured label and click handler. flags pass through
     * unchanged, and only changed gets bit 0x1 before updating.
     */
    override fun invoke(
        composer: Composer,
        composerChanged: Int,
    ) {
        TimesheetComposables2.showDateRangeSelector(
            changed = updateChangedFlags(changed or 0x1),
            flags = flags,
            composer = composer,
            label = label,
            onClick = onClick,
        )
    }
}
