/*
 * Groups expanded events by local day into NotificationModel cards. Each event's start and end
 * seconds become local date-times, and one card is built and added to every day from the start day
 * to the last day covered. Each day's list is sorted once all events are in. Only days with at
 * least one event appear in the map.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import app.calendar2.ByDateComparator
import app.calendar2.ThenByComparator
import com.dorvano.gtcalendar.models.Event
import utils.secToLocalDateTime
import java.time.LocalDate
import java.time.LocalTime
import ui.datepicker.NotificationModel

/** Turns the expanded events into the calendar's day cards. */
class EventCalendarHelper {

    /**
     * Each event as a card on every day it covers (an end at midnight doesn't reach into that day),
     * each day's cards by time, then by rank.
     */
    fun toDayEvents(events: List<Event>): Map<LocalDate, List<NotificationModel>> {
        val days = HashMap<LocalDate, MutableList<NotificationModel>>()
        events.forEach { event ->
            val start = event.startTS.secToLocalDateTime()
            val end = event.endTS.secToLocalDateTime()
            // Example: an event from 22:00 on one day to 00:00 two days later covers only the
            // first two days. An event that starts and ends at the same midnight keeps its own
            // day, since end > start fails.
            val lastDay = if (end > start && end.toLocalTime() == LocalTime.MIDNIGHT) end.toLocalDate().minusDays(1) else end.toLocalDate()
            val card = NotificationModel(
                id = event.id,
                status = event.type,
                message = event.title,
                date = start,
                detail = event.uiConfig,
                link = event.id
            )
            // The do-while always adds the start day, even if the end lies before it, so every
            // event shows on at least its start day.
            var day = start.toLocalDate()
            do {
                days.getOrPut(day) { mutableListOf() }.add(card)
                day = day.plusDays(1)
            } while (!day.isAfter(lastDay))
        }
        // Sorting happens once per day after all events are added, not on each insert.
        return days.mapValues { it.value.sortedWith(ThenByComparator(ByDateComparator())) }
    }
}
