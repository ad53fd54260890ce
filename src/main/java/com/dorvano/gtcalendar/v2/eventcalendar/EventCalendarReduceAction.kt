/*
 * Declares the closed set of reducer actions as MviAction subtypes. Each one either carries a
 * payload (loaded events, a date, an error text or a flag) or, as a singleton object, carries
 * nothing.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import app.base2.MviAction
import com.dorvano.gtcalendar.models.Event
import java.time.LocalDate
import java.util.ArrayList

sealed class EventCalendarReduceAction : MviAction {
    data class EventsLoaded(val events: ArrayList<Event>) : EventCalendarReduceAction()
    data class SelectDateWithEvents(val date: LocalDate) : EventCalendarReduceAction()
    class EventsLoadError(error: String) : EventCalendarReduceAction() {
        /**
         * The setter is private, so code outside this class can read error but cannot assign it.
         */
        var error: String = error
            private set

        /**
         * Compared, hashed and printed by error.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null and any other action type compare unequal.
            if (other !is EventsLoadError) return false
            return error == other.error
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "EventsLoadError(error=$error)"
    }
    /**
     * persistState is false unless it is passed explicitly.
     */
    data class ViewScrolled(val persistState: Boolean = false) : EventCalendarReduceAction()
    data class ToggleView(val isWeekMode: Boolean) : EventCalendarReduceAction()
    data class LeaveFeatureConfigLoaded(val isLeaveFeatureEnabled: Boolean) : EventCalendarReduceAction()
    object LoadEvents : EventCalendarReduceAction()
}
