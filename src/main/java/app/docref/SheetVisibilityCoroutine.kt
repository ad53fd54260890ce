package app.docref

import androidx.compose.material.ExperimentalMaterialApi
import d0.t2_2
import androidx.compose.material.ModalBottomSheetValue

/**
 * Animates the sheet depending on whether it is currently hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun syncSheetVisibility(sheetState: t2_2) {
    // Any value other than Hidden takes the first branch.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
