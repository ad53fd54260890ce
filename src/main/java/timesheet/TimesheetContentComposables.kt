package timesheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import timesheet.ui.TimesheetSummaryUIModel

object TimesheetContentComposables {
    val contentLambdaA = composableLambdaInstance(752475371, false) {
            _: Any,
            summary: TimesheetSummaryUIModel,
            composer: Composer,
            changed: Int,
        ->
        var dirty = changed
        // If the caller left the summary's bits (0x70) unset, the composer compares the summary:
        // 32 means changed and 16 means same.
        if (dirty and 0x70 == 0) {
            dirty = dirty or if (composer.changed(summary)) 32 else 16
        }
        // Skips only when the masked flags equal the unchanged pattern and the composer allows
        // skipping.
        if (dirty and 0x2d1 != 144 || !composer.skipping) {
            // Shifting moves the summary's bits into the callee's first slot, e.g. 32 shr 3 = 4,
            // and 4 and 0xe = 4.
            TimesheetComposables2.showTimesheetSummary(summary, composer, dirty shr 3 and 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }

    val contentStringLambda = composableLambdaInstance(-473028913, false) {
            _: Any,
            leaveItem: String,
            composer: Composer,
            changed: Int,
        ->
        var dirty = changed
        // Same flag resolution as above, applied to the leave string.
        if (dirty and 0x70 == 0) {
            dirty = dirty or if (composer.changed(leaveItem)) 32 else 16
        }
        if (dirty and 0x2d1 != 144 || !composer.skipping) {
            TimesheetComposables2.showLeaveItem(
                changed = dirty shr 3 and 0xe,
                composer = composer,
                text = leaveItem,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    val contentLambdaC = composableLambdaInstance(-501161603, false) { _: Any, composer: Composer, int: Int ->
        if (int and 0x51 != 0x10 || !composer.skipping) {
            TimesheetComposables2.showNoTimesheetFound(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
