package calendar.usecase

import app.calendar.CalendarEventService
import calendar.events.EventAggregator

/**
 * Bundles the dependencies the calendar use case needs. eventAggregator may be null; calendarRepo is never
 * null.
 */
class CalendarUseCaseParams(
    val eventAggregator: EventAggregator?,
    val calendarRepo: CalendarEventService
)
