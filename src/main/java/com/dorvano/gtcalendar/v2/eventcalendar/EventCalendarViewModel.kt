/*
 * Drives the event calendar screen through intents and reduce actions. On creation it reads the
 * time zone, then loads config and the three months around today. A load stores the raw events and
 * the visible range in the shared EventStore and runs ExpandedEventsQuery, which hands its result
 * to EventsLoadedCallback. Reduce turns EventsLoaded into per-day cards through
 * EventCalendarHelper. Scrolling the calendar ends in UpdateView, which picks a day and loads
 * again only when that day's month lies outside the last loaded three-month window.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import android.util.Range
import androidx.lifecycle.viewModelScope
import app.base2.MviViewModel
import app.calendar2.ShiftPrefCoroutine
import app.calendar3.CalendarUiState
import app.calendar3.EventCalendarState
import calendar.expand.EventStore
import calendar.expand.ExpandedEventsQuery
import calendar.usecase.CalendarEventsFlow
import calendar.usecase.CalendarUseCaseParams
import com.dorvano.gtcalendar.calendarscreen.data.model.CalendarEventRequestModel
import com.dorvano.gtcalendar.models.Event
import datetime.API_DATE_TIME_PATTERN
import datetime.formatDate
import datetime.fromEpochMillis
import datetime.toEpochMillis
import domain.DataSourceAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timezone.TimeZoneProvider

/**
 * The calendar: events of the month shown and the months either side (shifts, breaks, leaves and
 * recurring availabilities, expanded in the user's time zone), the selected day's cards, week or
 * month mode, and the leave flag that allows creating and opening leaves.
 */
class EventCalendarViewModel(
    val eventStore: EventStore,
    val calendarUseCase: CalendarUseCaseParams,
    private val timeZoneProvider: TimeZoneProvider,
    private val helper: EventCalendarHelper,
    val repository: DataSourceAdapter,
    private val dispatcher: CoroutineDispatcher
) : MviViewModel<EventCalendarState, EventCalendarIntent, EventCalendarReduceAction>(
    // Its own calendar (today, unscrolled): EMPTY's is built once and keeps the first screen's scroll and date.
    EventCalendarState.EMPTY.copy(calendarState = CalendarUiState())
) {

    val uiState = state

    /** Whether shift preferences are on (init config), kept for the calendar's availability events. */
    var shiftPrefEnabled = false

    /**
     * Null until FetchTimeZone has read it. The first load is sent only after it is set.
     */
    private var timeZone: String? = null

    // The months whose events were last asked for.
    private var loadedMonths: ClosedRange<YearMonth>? = null

    init {
        // Starts the chain: first the time zone, then config and the first load.
        sendIntent(EventCalendarIntent.FetchTimeZone)
    }

    /**
     * Lets other objects dispatch a reduce action directly.
     */
    fun reduce(action: EventCalendarReduceAction) = sendAction(action)

    override fun processIntent(intent: EventCalendarIntent) {
        when (intent) {
            // Config and the first load are sent only after the zone is set on the store, so the
            // first expansion already uses it.
            EventCalendarIntent.FetchTimeZone -> viewModelScope.launch {
                timeZone = timeZoneProvider.getTimeZone()
                eventStore.timeZoneId = timeZone
                sendIntent(EventCalendarIntent.FetchConfig)
                sendIntent(EventCalendarIntent.LoadNewEvents(LocalDate.now()))
            }
            EventCalendarIntent.FetchConfig -> {
                // The two config loads run in separate coroutines, and neither waits for the
                // other.
                viewModelScope.launch { IsLeaveFeatureEnabledLoader(this@EventCalendarViewModel).load() }
                viewModelScope.launch { ShiftPrefCoroutine(this@EventCalendarViewModel)() }
            }
            is EventCalendarIntent.LoadNewEvents -> loadEvents(intent.date)
            // Reloads the window around the selected day, or around today when no day is selected
            // yet.
            EventCalendarIntent.RefreshEvents -> loadEvents(state.value.selectedDate ?: LocalDate.now())
            is EventCalendarIntent.SelectDate -> sendAction(EventCalendarReduceAction.SelectDateWithEvents(intent.date))
            is EventCalendarIntent.WeekModeToggled -> sendAction(EventCalendarReduceAction.ToggleView(intent.weekMode))
            is EventCalendarIntent.ScrollDone -> sendAction(EventCalendarReduceAction.ViewScrolled(intent.persistSelectState))
            // The week or month on screen changed: select a day in it (today when shown, else its
            // first day) and load its events when they are not loaded yet.
            EventCalendarIntent.UpdateView -> {
                val calendar = state.value.calendarState
                val today = LocalDate.now()
                val days = if (calendar.isWeekMode) {
                    calendar.weekState.firstVisibleWeek.days.map { it.date }
                } else {
                    // In month mode every day of the first visible month is listed, for example
                    // days 1..30 of a 30-day month.
                    calendar.monthState.firstVisibleMonth.month.let { month -> (1..month.lengthOfMonth()).map { month.atDay(it) } }
                }
                // Example: after scrolling to a later month, today is not among its days, so the
                // month's 1st is selected.
                val date = if (today in days) today else days.first()
                sendAction(EventCalendarReduceAction.SelectDateWithEvents(date))
                // A null loadedMonths (nothing asked for yet) also counts as not loaded and
                // triggers a load.
                if (loadedMonths?.contains(YearMonth.from(date)) != true) {
                    loadEvents(date)
                }
            }
            // The calendar scrolls itself; UpdateView follows once it settles.
            EventCalendarIntent.GoToNext, EventCalendarIntent.GoToPrev -> Unit
        }
    }

    /**
     * Example: a date in month M loads M-1 through M+1, from the first day of M-1 at 00:00 to the
     * last day of M+1 at 23:59:59.
     */
    private fun loadEvents(date: LocalDate) {
        val firstMonth = YearMonth.from(date).minusMonths(1)
        val lastMonth = firstMonth.plusMonths(2)
        // Set before the call runs, so UpdateView treats the window as loaded while it is still
        // loading and even after the load fails.
        loadedMonths = firstMonth..lastMonth
        val from = firstMonth.atDay(1).atStartOfDay()
        val to = lastMonth.atEndOfMonth().atTime(23, 59, 59)
        // Event times are seconds of the wall time; the request is in UTC.
        val startSeconds = from.toEpochSecond(ZoneOffset.UTC)
        val endSeconds = to.toEpochSecond(ZoneOffset.UTC)
        // The request carries the range as UTC strings, while the seconds above bound the store's
        // range and the expansion.
        val request = CalendarEventRequestModel(utc(from), utc(to))
        // Loading is set before the call so the loader shows at once.
        sendAction(EventCalendarReduceAction.LoadEvents)
        // On collect, the raw events replace the store's list and visible range, then the query
        // expands them over exactly the requested seconds.
        makeCall(
            dispatcher = dispatcher,
            call = {
                CalendarEventsFlow(calendarUseCase.calendarRepo.fetchEvents(request), calendarUseCase, timeZone.orEmpty())
            },
            // An error is published to resultState (the error dialog) before this runs.
            onErrorShown = { sendAction(EventCalendarReduceAction.EventsLoadError(it?.message.orEmpty())) },
            onCollect = { events ->
                eventStore.events = (events as ArrayList<Event>?).orEmpty().toMutableList()
                eventStore.visibleRange = Range(startSeconds, endSeconds)
                ExpandedEventsQuery(eventStore, startSeconds, endSeconds, EventsLoadedCallback(this)).invoke()
            }
        )
    }

    /**
     * Converts the wall time to a UTC instant and formats it in the API date-time pattern for the
     * request.
     */
    private fun utc(dateTime: LocalDateTime): String =
        dateTime.toEpochMillis(null).fromEpochMillis("UTC").formatDate(API_DATE_TIME_PATTERN)

    /**
     * Each action returns a copy of the state. Only EventsLoaded does real work, building the day
     * map.
     */
    override fun reduce(currentState: EventCalendarState, action: EventCalendarReduceAction): EventCalendarState =
        when (action) {
            EventCalendarReduceAction.LoadEvents -> currentState.copy(isLoading = true)
            is EventCalendarReduceAction.EventsLoaded -> {
                // The whole day map is rebuilt from the expanded list each time, and the selected
                // day's cards are taken from the new map so they match it.
                val events = helper.toDayEvents(action.events)
                currentState.copy(
                    events = events,
                    selectDateEvents = currentState.selectedDate?.let { events[it] }.orEmpty(),
                    isLoading = false,
                    error = null
                )
            }
            is EventCalendarReduceAction.EventsLoadError -> currentState.copy(isLoading = false, error = action.error)
            is EventCalendarReduceAction.SelectDateWithEvents -> currentState.copy(
                selectedDate = action.date,
                selectDateEvents = currentState.events[action.date].orEmpty()
            )
            // Switching modes asks the screen to bring the selected day into the other calendar.
            is EventCalendarReduceAction.ToggleView -> currentState.copy(
                calendarState = currentState.calendarState.copy(isWeekMode = action.isWeekMode, isWeekModeToggle = true)
            )
            is EventCalendarReduceAction.ViewScrolled -> currentState.copy(
                calendarState = currentState.calendarState.copy(isWeekModeToggle = false)
            )
            is EventCalendarReduceAction.LeaveFeatureConfigLoaded -> currentState.copy(isLeaveFeatureEnabled = action.isLeaveFeatureEnabled)
        }
}
