package app.openslots

import booking.ui.DaySlots
import kotlin.jvm.functions.Function0

class StoreSelectAction(
    val onSelect: (String) -> Unit,
    val store: DaySlots
) : Function0<Unit> {
    /**
     * Hands onSelect the store's date, not the store itself.
     */
    override fun invoke() {
        onSelect.invoke(store.date)
    }
}
