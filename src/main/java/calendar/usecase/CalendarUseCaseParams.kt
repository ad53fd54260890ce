package calendar.usecase

import app.calendar.CalendarEventService
import calendar.events.EventAggregator

/**
 * Bundles the dependencies the calendar use case needs. service may be null; calendarRepo is never
 * null.
 */
class CalendarUseCaseParams(
    val service: EventAggregator?,
    val calendarRepo: CalendarEventService
)
