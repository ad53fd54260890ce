package app.openslots

import androidx.compose.runtime.Composable
import booking.ui.BookingAction
import booking.ui.DaySlots
import booking.ui.Slots
import slots.viewmodel.state.SlotsState
import androidx.compose.foundation.lazy.LazyItemScope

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
        scope: LazyItemScope,
        index: Int
    ) {
        // A day is drawn expanded unless its date is in collapsedDaysIds; index must lie
        // within items.
        DayRow(
            isExpanded = items[index].date !in filter.collapsedDaysIds,
            day = items[index],
            bookedSlotIds = filter.bookingSlotsIds,
            dropSelectionIds = filter.droppingSlotsIds,
            onDayClick = onStoreSelect,
            onSlotSelect = onAction
        )
    }
}
