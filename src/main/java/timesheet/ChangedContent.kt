package timesheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ChangedContent(
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Replays showNotAvailable, setting bit 0x1 on the captured flags.
     */
    override fun invoke(
        composer: Composer,
        composerChanged: Int,
    ) {
        TimesheetComposables2.showNotAvailable(composer = composer, changed = updateChangedFlags(changed or 0x1))
    }
}
