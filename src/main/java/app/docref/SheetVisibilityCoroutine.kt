package app.docref

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * Animates the sheet depending on whether it is currently hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun syncSheetVisibility(sheetState: ModalBottomSheetState) {
    // Any value other than Hidden takes the first branch.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
