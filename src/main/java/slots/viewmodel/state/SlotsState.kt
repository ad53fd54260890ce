/*
 * Immutable screen state for slot booking: load states for slots and warehouses, ids of slots
 * currently being booked or dropped, collapsed day ids, the selected store, a slot held for
 * confirmation and which dialog is shown.
 */
package slots.viewmodel.state

import app.base2.LoadState
import app.base2.MviState
import booking.ui.Slots
import booking.ui.SlotsUiModel
import booking.ui.WarehouseUiModel

data class SlotsState(
    val slotsLoadState: LoadState,
    val warehouseLoadState: LoadState,
    val bookingSlotsIds: List<String>,
    val droppingSlotsIds: List<String>,
    val slotsUiModel: SlotsUiModel,
    val collapsedDaysIds: List<String>,
    val storeUiModel: WarehouseUiModel,
    val selectedStore: String,
    val tempSlot: Slots,
    val showBookSlotsDialog: Boolean,
    val showDropSlotsDialog: Boolean
) : MviState {

    companion object {
        /**
         * Starting state: both loads IDLE, every id list empty, both dialogs hidden, and "NA" as
         * the selected store.
         */
        val EMPTY = SlotsState(
            LoadState.IDLE,
            LoadState.IDLE,
            emptyList(),
            emptyList(),
            SlotsUiModel("NA", emptyList()),
            emptyList(),
            WarehouseUiModel(0),
            "NA",
            Slots(0),
            false,
            false
        )
    }
}
