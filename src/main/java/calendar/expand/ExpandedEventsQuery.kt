/*
 * Expands the store's events into the instances that fall within startSeconds..endSeconds, then
 * hands them to onResult when invoked. Non-repeating events are kept when they overlap the range.
 * Each repeating event's startTS is stepped forward by addIntervalTime, and a copy is collected
 * for each occurrence that passes the range and weekly checks. Both groups come from clone()
 * results, are merged and sorted by start then end. Events flagged addTimeZoneOffset are then
 * shifted by the store zone's offset and given a title.
 */
package calendar.expand

import recurrence.RecurrenceType
import com.dorvano.gtcalendar.models.Event
import event.EventMetadata
import helpers.matchesRecurrence
import notification2.LocalizedText
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import timeutils.timeZoneOffsetMillis
import utils.formatTime
import utils.formatter
import utils.toArrayList
import utils.toDateTime

/**
 * Runs synchronously in invoke and reports through onResult on the calling thread; both bounds are
 * in seconds and inclusive.
 */
internal class ExpandedEventsQuery(private val eventStore: EventStore, private val startSeconds: Long,
                                   private val endSeconds: Long, private val onResult: (ArrayList<Event>) -> Unit) : () -> Unit {

    override fun invoke() {
        val instances = ArrayList<Event>()
        // Expand the single instance events.
        var singleEvents = eventStore.events.map { it.clone() }
        singleEvents = singleEvents.toList()

        // Keep all and only activities of which end time and start time are in the visible range
        val filteredSingleEvents = singleEvents.filter { event ->
            event.startTS <= endSeconds && event.endTS >= startSeconds && event.repeatInterval == 0
        }.toArrayList()

        instances.addAll(filteredSingleEvents)
        // Now for the recurring activities.

        var recurringEvents = eventStore.events.map { it.clone() }
        recurringEvents = recurringEvents.toList()
        val recurrenceIncrementMap = HashMap<String, Long>()

        // Only the series start is checked here; each occurrence's end is tested against
        // startSeconds inside the loop.
        recurringEvents = recurringEvents.filter { event ->
            event.startTS <= endSeconds && event.repeatInterval != 0
        }.toArrayList()

        // Instantiating activities of which recurrence interval is not zero
        val expandedRecurring = mutableListOf<Event>()
        for (event in recurringEvents) {
            // Stores the series' first start before the loop advances startTS, so isOnProperWeek
            // receives it under the event id.
            recurrenceIncrementMap[event.id] = event.startTS
            val recurringOnSameDay = mutableListOf<Event>()

            // repeatLimit 0 means no limit; the loop ends only once addIntervalTime moves startTS
            // past endSeconds or past repeatLimit.
            while (event.startTS <= endSeconds && (event.repeatLimit == 0L || event.repeatLimit >= event.startTS)) {
                if (event.endTS >= startSeconds) {
                    // Element that ends before min and such is not a part of Recurring Events.
                    if (event.repeatInterval != 0 && event.repeatInterval % RecurrenceType.WEEKLY.value == 0) {
                        // repeating weekly
                        if (matchesRecurrence(event.startTS, event) && event.isOnProperWeek(recurrenceIncrementMap)) {
                            // Copies are stored because the same event object keeps being advanced
                            // by addIntervalTime.
                            recurringOnSameDay.add(event.copy())
                        }
                    } else {
                        // other repeat intervals
                        recurringOnSameDay.add(event.copy())
                    }
                }
                // This branch needs endTS < startSeconds and the one above needs endTS >=
                // startSeconds, so one pass never adds an occurrence twice.
                if (event.isAllDay && event.endTS < startSeconds) {
                    if (event.repeatInterval != 0 && event.repeatInterval % RecurrenceType.WEEKLY.value == 0) {
                        if (event.endTS >= endSeconds && matchesRecurrence(event.startTS, event)
                                && event.isOnProperWeek(recurrenceIncrementMap)) {
                            recurringOnSameDay.add(event.copy())
                        }
                    } else {
                        // Keep the occurrence only when it ends on the same day the range starts.
                        val startStringSameDay = startSeconds.toDateTime().formatter("YYYYMMdd")
                        val expandedStringSameDay = event.endTS.toDateTime().formatter("YYYYMMdd")
                        // E.g. with the range starting at 12:00, an all-day occurrence ending at
                        // 00:00 that same day is kept; one ending the day before is not.
                        if (startStringSameDay == expandedStringSameDay) {
                            recurringOnSameDay.add(event.copy())
                        }
                    }
                }
                event.addIntervalTime()
            }
            expandedRecurring.addAll(recurringOnSameDay)
        }
        instances.addAll(expandedRecurring)
        // E.g. two events starting at 09:00 that end at 10:00 and 11:00 keep that order; an
        // earlier start always comes first.
        instances.sortWith(EndTimeTiebreakComparator<Event>(StartTimeComparator<Event>()))
        val finalEvents = instances.toArrayList()

        // Final arrangements on the last array
        finalEvents.forEach { activity ->
            if (activity.addTimeZoneOffset) {
                // The current offset is removed first: with +7200 s now and startTS 36000, start
                // becomes 28800, and the offset added below for that instant brings it back to
                // 36000 unless it differs from today's.
                if (activity.type == EventMetadata.AVAILABILITY_RECURRING.code) {
                    val timeDiffOfLocale = DateTimeZone.forID(eventStore.timeZoneId).getOffset(Instant().millis) / 1000
                    activity.startTS = activity.startTS - timeDiffOfLocale
                    activity.endTS = activity.endTS - timeDiffOfLocale
                }
                // Start and end each use the zone offset at their own instant, so an event
                // crossing a DST change can gain or lose duration.
                val timeDiffOfLocale = timeZoneOffsetMillis(activity.startTS * 1000, eventStore.timeZoneId) / 1000
                activity.startTS = activity.startTS + timeDiffOfLocale
                activity.endTS = activity.endTS + timeZoneOffsetMillis(activity.endTS * 1000, eventStore.timeZoneId) / 1000

                // Leave and pending-documents types get a formatted title; the rest get the
                // shifted times, e.g. 09:00-17:30.
                activity.title = when (activity.type) {
                    EventMetadata.LEAVE_CONFIRMED.code,
                    EventMetadata.LEAVE_REJECTED.code,
                    EventMetadata.LEAVE_PENDING.code,
                    EventMetadata.PENDING_FOR_DOCUMENTS.code -> eventStore.titleFormatter.formatTitle(activity.startTS, activity.endTS, activity.isAllDayV2)
                    else -> LocalizedText.DynamicString("${formatTime(activity.startTS, "HH:mm")}" +
                            "-" +
                            formatTime(activity.endTS, "HH:mm"))
                }
            }
        }
        // Called once per invoke, with an empty list when nothing overlaps the range.
        onResult(finalEvents)
    }
}
