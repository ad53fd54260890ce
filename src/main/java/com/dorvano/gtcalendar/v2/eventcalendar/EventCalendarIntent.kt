/*
 * Defines the closed set of intents as MviIntent subtypes. Intents that carry a date or a flag are
 * data classes, and the rest are singleton objects with no data.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import app.base2.MviIntent
import java.time.LocalDate

sealed class EventCalendarIntent : MviIntent {
    data class LoadNewEvents(val date: LocalDate) : EventCalendarIntent()
    data class SelectDate(val date: LocalDate) : EventCalendarIntent()
    /**
     * persistSelectState is false when the intent is created without an argument.
     */
    data class ScrollDone(val persistSelectState: Boolean = false) : EventCalendarIntent()
    object UpdateView : EventCalendarIntent()
    object GoToNext : EventCalendarIntent()
    object GoToPrev : EventCalendarIntent()
    data class WeekModeToggled(val weekMode: Boolean) : EventCalendarIntent()
    object FetchConfig : EventCalendarIntent()
    object RefreshEvents : EventCalendarIntent()
    object FetchTimeZone : EventCalendarIntent()
}
