package app.openslots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.components.SelectableList
import booking.ui.WareHouseItemUiModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch

/**
 * Selectable warehouse list
 */
@Composable
fun StoreListView(
    stores: List<WareHouseItemUiModel>,
    selected: WareHouseItemUiModel?,
    onWareHouseSelect: (WareHouseItemUiModel) -> Unit
) {
    SelectableList(
        items = stores,
        selected = selected,
        onSelect = onWareHouseSelect,
        content = SlotsComposables.radioItemContent
    )
}


/**
 * Warehouse list of the bottom sheet; each selection starts the sheet state's
 * action in a coroutine and then passes the warehouse on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WarehouseSheetView(
    sheetState: ModalBottomSheetState,
    stores: List<WareHouseItemUiModel>,
    selected: WareHouseItemUiModel?,
    onWareHouseSelect: (WareHouseItemUiModel) -> Unit
) {
    // The remembered scope is cancelled when this view leaves composition, which also cancels a
    // pending sheetState.hide().
    val scope = rememberCoroutineScope()

    StoreListView(
        stores = stores,
        selected = selected
    ) { warehouse ->
        scope.launch {
            sheetState.hide()

        }
        // Runs as soon as launch returns, without waiting for sheetState.hide() to finish.
        onWareHouseSelect(warehouse)
    }
}
