package app.docref

import d0.t2_2
import d0.u2

/**
 * Animates the sheet depending on whether it is currently hidden.
 */
suspend fun syncSheetVisibility(sheetState: t2_2) {
    // Any value other than Hidden takes the first branch.
    if (sheetState.c.c() != u2.Hidden) {
        sheetState.c()
    } else {
        sheetState.d()
    }
}
