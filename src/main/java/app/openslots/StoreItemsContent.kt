package app.openslots

import androidx.compose.runtime.Composable
import booking.ui.BookingAction
import booking.ui.DaySlots
import booking.ui.Slots
import slots.viewmodel.state.SlotsState
import v.c_2

/**
 * Item content of the day list: draws the day at the given index.
 */
class StoreItemsContent(
    val items: List<DaySlots>,
    val filter: SlotsState,
    val onStoreSelect: (String) -> Unit,
    val onAction: (Slots, BookingAction) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: c_2,
        index: Int
    ) {
        // A day is drawn as in stock unless its dateS is in collapsedDaysIds; index must lie
        // within items.
        DayRow(
            inStock = items[index].dateS !in filter.collapsedDaysIds,
            store = items[index],
            labels = filter.bookingSlotsIds,
            tags = filter.droppingSlotsIds,
            onSelect = onStoreSelect,
            onAction = onAction
        )
    }
}
