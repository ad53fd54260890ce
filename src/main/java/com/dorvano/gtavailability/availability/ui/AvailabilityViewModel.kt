/*
 * Runs a weekly availability editor as an MVI view model: processIntent either starts work or
 * sends reduce actions, and reduce turns each action into a new ShiftPrefState. Start-up is a
 * chain. The init block asks for the time zone, its arrival stores it and triggers the fetch, and
 * a failed fetch falls back to one empty DayUIModel per DayOfWeekFlag. Edit intents map one-to-one
 * to actions whose reducers rewrite a single day and recheck its error. Saving validates every
 * available day, then converts local times to zone-adjusted timestamps and sends one request
 * holding all seven days.
 */
package com.dorvano.gtavailability.availability.ui

import androidx.lifecycle.viewModelScope
import app.availability.model.DayRequestModel
import app.availability.model.SaveAvailabilityRequestModel
import app.availability.ui.ShiftPrefState
import app.base.DayOfWeekFlag
import app.base.DayOfWeekFlag.FRI as FRIDAY
import app.base.DayOfWeekFlag.MON as MONDAY
import app.base.DayOfWeekFlag.SAT as SATURDAY
import app.base.DayOfWeekFlag.SUN as SUNDAY
import app.base.DayOfWeekFlag.THR as THURSDAY
import app.base.DayOfWeekFlag.TUE as TUESDAY
import app.base.DayOfWeekFlag.WED as WEDNESDAY
import app.base2.LoadState
import app.base2.MviViewModel
import app.availability.ui.SaveAvailabilityCoroutine
import availability.usecase.DefaultAvailabilityUseCase
import availability.usecase.GetAvailabilityFlow
import availability.usecase.GetAvailabilityUseCase
import availability.usecase.SaveAvailabilityUseCase
import availability3.AvailabilityError
import availability3.AvailabilityError.NO_AVAILABILITY
import availability3.AvailabilityError.NO_FLEXIBLE_AVAILABILITY
import availability3.AvailabilityError.VALIDATION
import availability3.AvailabilityUIModel
import availability3.AvailabilityUIModel.DayUIModel
import common.ErrorState
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import extensions.orZero
import pelterex.PelteRexStore
import timeutils.timeZoneOffsetMillis
import timezone.TimeZoneProvider
import utils.calcDiffInMinutes
import datetime.formatDate
import datetime.fromEpochMillis
import utils.mutableCopy
import datetime.toEpochMillis

class AvailabilityViewModel(
    val fetchShiftPrefsUseCase: GetAvailabilityUseCase,
    val saveShiftPrefsUseCase: SaveAvailabilityUseCase,
    private val defaultDataProvider: DefaultAvailabilityUseCase,
    val timeZoneProvider: TimeZoneProvider,
    val ioDispatcher: CoroutineDispatcher
) : MviViewModel<ShiftPrefState, ShiftPrefMviIntent, ShiftPrefReduceAction>(initialState = ShiftPrefState.DEFAULT_STATE) {
    /**
     * Assigned only inside the FetchTimeZone coroutine, but both the fetch and the save read it,
     * so reading it earlier throws UninitializedPropertyAccessException. Here the fetch is
     * requested only from the TimeZoneLoaded reducer, which runs after the assignment.
     */
    lateinit var timeZone: String

    init {
        sendIntent(ShiftPrefMviIntent.FetchTimeZone)
    }

    private fun ShiftPrefMviIntent.FetchShiftPrefData.shiftPrefDataPage() {
        // Collects the availability flow on ioDispatcher and hands each emitted value, cast to
        // AvailabilityUIModel?, to GetAvailabilityContinuation. A failure goes through error(),
        // whose LoadError reducer then loads default days.
        makeCall(
            dispatcher = ioDispatcher,
            onError = error(),
            call = { GetAvailabilityFlow(fetchShiftPrefsUseCase.availabilityRepository.getAvailability(), fetchShiftPrefsUseCase, timeZone) },
            onCollect = { GetAvailabilityContinuation(this@AvailabilityViewModel)(it as AvailabilityUIModel?) }
        )
    }

    private fun ShiftPrefMviIntent.FetchTimeZone.timeZoneData() {
        // Loading is set before the coroutine starts, so progress shows while the zone is looked
        // up. The zone then goes both to the field, for later calls, and through TimeZoneLoaded
        // into state.
        sendAction(ShiftPrefReduceAction.Loading)
        viewModelScope.launch {
            timeZone = timeZoneProvider.getTimeZone()
            sendAction(ShiftPrefReduceAction.TimeZoneLoaded(timeZone))
        }
    }

    private fun ShiftPrefMviIntent.SaveShiftPref.save() {
        //Set flex hr validation
        var isValid = true

        val availabilityToUpdate = state.value.itemList.mutableCopy()
        // Validation marks errors on copies so the current state's items stay untouched
        val validatedList = availabilityToUpdate.map { it.copy() }.toMutableList()

        // Only days with availability given are checked, and other days keep whatever error they
        // had. A flexible day needs positive hours: null gives NO_FLEXIBLE_AVAILABILITY, and 0 or
        // below gives VALIDATION. A fixed day needs both times, or it gets NO_AVAILABILITY, and a
        // start strictly before the end. So 09:00 to 09:00 gives VALIDATION, while 09:00 to 17:00
        // clears the error.
        validatedList.map { day ->
            if (day.isAvailabilityGiven) {
                if (day.isFlexHrGiven) {
                    if (day.workingHrs == null) {
                        day.error = NO_FLEXIBLE_AVAILABILITY
                        isValid = false
                    } else if (day.workingHrs.orZero() <= 0) {
                        day.error = VALIDATION
                        isValid = false
                    } else {
                        day.error = null
                    }
                } else {
                    val startTime = day.startTime
                    val endTime = day.endTime
                    when {
                        startTime == null || endTime == null -> {
                            day.error = NO_AVAILABILITY
                            isValid = false
                        }
                        // A start at or after the end is rejected, as the edit reducers reject a
                        // zero duration.
                        !startTime.isBefore(endTime) -> {
                            day.error = VALIDATION
                            isValid = false
                        }
                        else -> day.error = null
                    }
                }
            }
        }

        // On failure the marked copies replace the item list, so every failing day shows its error
        // and no request is built.
        if (isValid.not()) {
            sendAction(ShiftPrefReduceAction.ShiftPrefNotValid(validatedList))
        }

        if (isValid) {
            sendAction(ShiftPrefReduceAction.SaveStarted)
            // Each day starts as an empty DayRequestModel and is replaced when a matching item is
            // found in the list, so a day absent from itemList is sent with the model's defaults.
            var monday = DayRequestModel()
            var tuesday = DayRequestModel()
            var wednesday = DayRequestModel()
            var thursday = DayRequestModel()
            var friday = DayRequestModel()
            var saturday = DayRequestModel()
            var sunday = DayRequestModel()
            availabilityToUpdate.map { day ->
                val isAvailabilityGiven = day.isAvailabilityGiven
                // flexible is null for an unavailable day, so such a day carries only active =
                // false, with no times and no duration.
                val isFlexible = if (day.isAvailabilityGiven) {
                    day.isFlexHrGiven
                } else {
                    null
                }
                // Local wall-clock times are shifted by the zone offset before sending
                val startMillis = day.startTime?.let {
                    // The time is placed on today's date and turned into epoch millis, and the
                    // zone's offset at that instant is subtracted. An offset of 3,600,000 ms moves
                    // the value one hour earlier. A null time becomes 0 through orZero, but only
                    // fixed days are formatted, and those passed the non-null check.
                    val epochMillis = LocalDateTime.of(LocalDate.now(), it).toEpochMillis(null)
                    epochMillis - timeZoneOffsetMillis(epochMillis, timeZone)
                }.orZero()
                val endMillis = day.endTime?.let {
                    val epochMillis = LocalDateTime.of(LocalDate.now(), it).toEpochMillis(null)
                    epochMillis - timeZoneOffsetMillis(epochMillis, timeZone)
                }.orZero()
                // Times are sent only for available fixed days and a duration only for available
                // flexible days. The literal 'Z' is written after the offset has already been
                // removed.
                val startAt: String? = if (day.isAvailabilityGiven && isFlexible == false) {
                    startMillis.fromEpochMillis(null).formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                } else {
                    null
                }
                val endAt: String? = if (day.isAvailabilityGiven && isFlexible == false) {
                    endMillis.fromEpochMillis(null).formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                } else {
                    null
                }
                val workingHrs: Long? = if (day.isAvailabilityGiven && isFlexible == true) {
                    day.workingHrs
                } else {
                    null
                }
                val dayRequest = DayRequestModel(
                    active = isAvailabilityGiven,
                    flexible = isFlexible,
                    startTime = startAt,
                    endTime = endAt,
                    duration = workingHrs
                )
                when (day.day) {
                    MONDAY -> monday = dayRequest
                    TUESDAY -> tuesday = dayRequest
                    WEDNESDAY -> wednesday = dayRequest
                    THURSDAY -> thursday = dayRequest
                    FRIDAY -> friday = dayRequest
                    SATURDAY -> saturday = dayRequest
                    SUNDAY -> sunday = dayRequest
                }
            }
            val requestModel = SaveAvailabilityRequestModel(
                monday = monday,
                tuesday = tuesday,
                wednesday = wednesday,
                thursday = thursday,
                friday = friday,
                saturday = saturday,
                sunday = sunday
            )
            // Runs on ioDispatcher. saveState stays LOADING from SaveStarted until another save
            // action replaces it, such as SaveError once the error has been shown.
            makeCall(
                dispatcher = ioDispatcher,
                call = { SaveAvailabilityCoroutine(this@AvailabilityViewModel, requestModel)() },
                // A failure is published to resultState (the error dialog) before this runs.
                onErrorShown = { sendAction(ShiftPrefReduceAction.SaveError) },
                onCollect = { SaveAvailabilityContinuation(this@AvailabilityViewModel)(it as AvailabilityUIModel?) }
            )
        }
    }

    /**
     * Each edit intent is forwarded unchanged as the matching reduce action, and the checks happen
     * in the reducers.
     */
    private fun ShiftPrefMviIntent.UpdateShiftPref.update() =
        sendAction(ShiftPrefReduceAction.UpdateShiftPref(day, availabilityGiven))

    private fun ShiftPrefMviIntent.UpdateFlexibilityGiven.update() =
        sendAction(ShiftPrefReduceAction.UpdateFlexibilityGiven(day, flexGiven))

    private fun ShiftPrefMviIntent.UpdateShiftStart.update() =
        sendAction(ShiftPrefReduceAction.UpdateShiftStart(day, shiftStart))

    private fun ShiftPrefMviIntent.UpdateShiftEnd.update() =
        sendAction(ShiftPrefReduceAction.UpdateShiftEnd(day, shiftEnd))

    private fun ShiftPrefMviIntent.UpdateShiftHours.update() =
        sendAction(ShiftPrefReduceAction.UpdateShiftHours(day, shiftHours))

    /**
     * Returns a callback instead of acting directly, so makeCall can pass it any ErrorState, null
     * included, which is wrapped in LoadError.
     */
    private fun error() = { errorState: ErrorState? ->
        sendAction(ShiftPrefReduceAction.LoadError(errorState))
    }

    /**
     * The edit reducers use the result directly as a list index, so they rely on the edited day
     * being present in itemList, since indexOfFirst gives -1 otherwise.
     */
    fun indexOfDay(day: DayOfWeekFlag) = state.value.itemList.indexOfFirst {
        it.day == day
    }

    /**
     * Maps a minute difference to an error. Null, meaning a time is still unset, keeps the day's
     * current error; 0 or below gives VALIDATION; and a value such as 480 clears it.
     */
    private fun validDurationHours(diffInMinutes: Long?, error: AvailabilityError?) = if (diffInMinutes == null) {
        error
    } else if (diffInMinutes <= 0) {
        VALIDATION
    } else {
        null
    }

    override fun processIntent(mviIntent: ShiftPrefMviIntent) {
        when (mviIntent) {
            is ShiftPrefMviIntent.FetchShiftPrefData -> mviIntent.shiftPrefDataPage()
            is ShiftPrefMviIntent.UpdateShiftPref -> mviIntent.update()
            is ShiftPrefMviIntent.UpdateFlexibilityGiven -> mviIntent.update()
            is ShiftPrefMviIntent.UpdateShiftStart -> mviIntent.update()
            is ShiftPrefMviIntent.UpdateShiftEnd -> mviIntent.update()
            is ShiftPrefMviIntent.UpdateShiftHours -> mviIntent.update()
            // SaveShiftPref and FetchDefaultData are singletons, so they are matched by equality
            // instead of by type.
            ShiftPrefMviIntent.SaveShiftPref -> ShiftPrefMviIntent.SaveShiftPref.save()
            ShiftPrefMviIntent.FetchDefaultData -> {
                val itemList = ArrayList<DayUIModel>()
                // Builds one DayUIModel per enum constant, in declaration order, with all other
                // fields at their defaults. This list is the fallback after a load error.
                DayOfWeekFlag.values().map { day ->
                    itemList.add(
                        DayUIModel(
                            day = day
                        )
                    )
                }
                sendAction(ShiftPrefReduceAction.DefaultLoaded(itemList))
            }
            is ShiftPrefMviIntent.FetchTimeZone -> mviIntent.timeZoneData()
        }
    }

    override fun reduce(currentState: ShiftPrefState, action: ShiftPrefReduceAction) = currentState.reduce(action)

    /**
     * The JvmName is needed because this extension and the overridden reduce both compile to
     * reduce(ShiftPrefState, ShiftPrefReduceAction) on the JVM. Some branches also send intents,
     * so reducing an action can start more work.
     */
    @JvmName("reduceState") private fun ShiftPrefState.reduce(mviAction: ShiftPrefReduceAction): ShiftPrefState = when (mviAction) {
        is ShiftPrefReduceAction.LoadError -> {
            // A failed fetch shows the error state and also fills the list with default days, so
            // the form can still be edited.
            sendIntent(ShiftPrefMviIntent.FetchDefaultData)
            copy(loadState = LoadState.ERROR)
        }
        ShiftPrefReduceAction.Loading -> copy(loadState = LoadState.LOADING)
        is ShiftPrefReduceAction.Loaded -> copy(itemList = mviAction.itemList, loadState = LoadState.LOADED)
        is ShiftPrefReduceAction.DefaultLoaded -> copy(itemList = mviAction.itemList)
        is ShiftPrefReduceAction.UpdateFlexibilityGiven -> {
            val index = indexOfDay(mviAction.day)
            val activeItemList = itemList.mutableCopy()
            // Turning flex on keeps the current error only while hours are missing or not
            // positive, so 2 hours clears it. Turning it off rechecks the stored time difference
            // instead.
            val validWorkingHrs = if (mviAction.flexGiven) {
                if (activeItemList[index].workingHrs.orZero() <= 0) activeItemList[index].error else null
            } else {
                validDurationHours(activeItemList[index].diffInMinutes, activeItemList[index].error)
            }
            activeItemList[index] = activeItemList[index].copy(
                isFlexHrGiven = mviAction.flexGiven,
                error = validWorkingHrs
            )
            copy(itemList = activeItemList)
        }
        is ShiftPrefReduceAction.UpdateShiftPref -> {
            val index = indexOfDay(mviAction.day)
            val activeItemList = itemList.mutableCopy()
            // Only the availability flag changes while times, hours and error stay, so switching a
            // day off and on again keeps its earlier entries.
            activeItemList[index] = activeItemList[index].copy(isAvailabilityGiven = mviAction.availabilityGiven)
            copy(itemList = activeItemList)
        }
        is ShiftPrefReduceAction.UpdateShiftStart -> {
            val index = indexOfDay(mviAction.day)
            val activeItemList = itemList.mutableCopy()
            // The difference is taken against the stored end time, and the end branch below
            // mirrors this with the stored start time.
            val diffInMinutes = calcDiffInMinutes(mviAction.shiftStart, activeItemList[index].endTime)
            val validShiftDuration = validDurationHours(diffInMinutes, activeItemList[index].error)
            activeItemList[index] = activeItemList[index].copy(
                startTime = mviAction.shiftStart,
                diffInMinutes = diffInMinutes,
                error = validShiftDuration
            )
            copy(itemList = activeItemList)
        }
        is ShiftPrefReduceAction.UpdateShiftEnd -> {
            val index = indexOfDay(mviAction.day)
            val activeItemList = itemList.mutableCopy()
            val diffInMinutes = calcDiffInMinutes(activeItemList[index].startTime, mviAction.shiftEnd)
            val validShiftDuration = validDurationHours(diffInMinutes, activeItemList[index].error)
            activeItemList[index] = activeItemList[index].copy(
                endTime = mviAction.shiftEnd,
                diffInMinutes = diffInMinutes,
                error = validShiftDuration
            )
            copy(itemList = activeItemList)
        }
        is ShiftPrefReduceAction.UpdateShiftHours -> {
            val index = indexOfDay(mviAction.day)
            val activeItemList = itemList.mutableCopy()
            val validShiftDurationHours =
                if (mviAction.shiftHours.orZero() > 0) null else activeItemList[index].error
            activeItemList[index] = activeItemList[index].copy(
                workingHrs = mviAction.shiftHours,
                error = validShiftDurationHours
            )
            copy(itemList = activeItemList)
        }
        is ShiftPrefReduceAction.TimeZoneLoaded -> {
            // Fetching starts only once the zone is known, since the fetch passes timeZone to
            // GetAvailabilityFlow.
            sendIntent(ShiftPrefMviIntent.FetchShiftPrefData)
            copy(timeZone = mviAction.timeZone)
        }
        is ShiftPrefReduceAction.SaveSuccess -> {
            // Sets the refresh-calendar flag on PelteRexStore before marking the save as done.
            PelteRexStore.setRefreshCalendar(true)
            copy(saveState = LoadState.LOADED)
        }
        is ShiftPrefReduceAction.ShiftPrefNotValid -> copy(itemList = mviAction.itemList)
        ShiftPrefReduceAction.SaveStarted -> copy(saveState = LoadState.LOADING)
        ShiftPrefReduceAction.SaveError -> copy(saveState = LoadState.ERROR)
    }
}
