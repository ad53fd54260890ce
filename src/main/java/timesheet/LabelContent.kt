package timesheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class LabelContent(
    val text: String,
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Replays showLeaveItem with the captured text. composerChanged is ignored, and bit 0x1 is
     * always set on the captured flags.
     */
    override fun invoke(
        composer: Composer,
        composerChanged: Int,
    ) {
        TimesheetComposables2.showLeaveItem(
            changed = updateChangedFlags(changed or 0x1),
            composer = composer,
            text = text,
        )
    }
}
