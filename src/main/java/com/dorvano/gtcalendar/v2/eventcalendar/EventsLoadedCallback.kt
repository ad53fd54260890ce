/*
 * Function object that hands a loaded event list to the calendar view model as an EventsLoaded
 * reduce action.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import com.dorvano.gtcalendar.models.Event

class EventsLoadedCallback(private val model: EventCalendarViewModel) : (ArrayList<*>) -> Unit {

    override fun invoke(events: ArrayList<*>) {
        model.reduce(EventCalendarReduceAction.EventsLoaded(events as ArrayList<Event>))
    }

}
