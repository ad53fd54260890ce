/*
 * Finds the day that holds a slot and builds a new day list in which only that slot carries a
 * different booking action; findDayWithSlot supplies the day that replaceSlotAction expects, and
 * copies are modified instead of the state's lists.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.BookingAction
import booking.ui.DaySlots
import booking.ui.Slots
import slots.viewmodel.state.SlotsState

class SlotDayUtils {

    fun findDayWithSlot(state: SlotsState, slot: Slots): DaySlots? {
        return state.slotsUiModel.days.find { day ->
            day.slots.any { it.slotId == slot.slotId }
        }
    }

    /**
     * Replaces the action of [slot] inside [day] and returns the updated list of days.
     */
    fun replaceSlotAction(
        state: SlotsState,
        slot: Slots,
        day: DaySlots,
        newAction: BookingAction,
    ): ArrayList<DaySlots> {
        val newDays = ArrayList(state.slotsUiModel.days)
        val dayIndex = state.slotsUiModel.days.indexOf(day)
        val newSlots = ArrayList(day.slots)

        // The slot must be in day, as findDayWithSlot guarantees; otherwise indexOfFirst gives -1
        // and the indexed write throws.
        val slotIndex = day.slots.indexOfFirst { it.slotId == slot.slotId }

        newSlots[slotIndex] = newSlots[slotIndex].copy(action = newAction)

        newDays[dayIndex] = day.copy(slots = newSlots)

        return newDays

    }
}
