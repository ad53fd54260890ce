/*
 * Drives the timesheet screen: processIntent turns intents into actions, and reduce folds each
 * action into a copied TimesheetState. Construction sends InitScreen, which fills rangeMillis and
 * loads the current month up to now. Each fetch records its range in state, marks loading, then
 * queries the repository on the injected dispatcher and reports a model or an error.
 * RefreshTimesheet reloads from the stored selectedMillis.
 */
package com.dorvano.gtshifts.timesheet.presentation.viewmodel

import dateutil.format
import dateutil.millisToLocalDateTime
import dateutil.toMillisUtc
import app.base2.LoadState
import app.base2.MviViewModel
import kotlinx.coroutines.CoroutineDispatcher
import timesheet.repo.TimesheetRepository
import timesheet2.TimesheetState
import timesheet.ui.TimesheetUiModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class TimesheetViewModel(
	private val repository: TimesheetRepository,
	private val helper: TimesheetHelper,
	private val dispatcher: CoroutineDispatcher,
) : MviViewModel<TimesheetState, TimesheetMviIntent, TimesheetReduceAction>(TimesheetState.initial) {
	
	init {
		sendIntent(TimesheetMviIntent.InitScreen)
	}
	
	override fun processIntent(mviIntent: TimesheetMviIntent) {
		when (mviIntent) {
			TimesheetMviIntent.RefreshTimesheet -> {
				// The range on screen: the current month by default, or the one picked (UTC millis)
				val start = millisToLocalDateTime(state.value.selectedMillis.first, "UTC")
				val end = millisToLocalDateTime(state.value.selectedMillis.second, "UTC")
				fetchTimesheetData(start, end)
			}

			TimesheetMviIntent.ShowDateRangeDialog -> {
				sendAction(TimesheetReduceAction.ShowDateRangePickerDialog(true))
			}

			TimesheetMviIntent.OnDateRangeDismiss -> {
				sendAction(TimesheetReduceAction.ShowDateRangePickerDialog(false))
			}

			is TimesheetMviIntent.OnDateRangeSelect -> {
				// Millis are read as UTC, matching how OnDateRangeChanged stores selectedMillis,
				// so the range round-trips; the dialog closes after the fetch starts.
				mviIntent.apply {
					fetchTimesheetData(
						millisToLocalDateTime(startDateTime, "UTC"),
						millisToLocalDateTime(endDateTime, "UTC")
					)
				}
				sendAction(TimesheetReduceAction.ShowDateRangePickerDialog(false))
			}

			is TimesheetMviIntent.OnClickDay -> {
				sendAction(TimesheetReduceAction.OnDayClicked(mviIntent.day))
			}

			TimesheetMviIntent.InitScreen -> {
				sendAction(TimesheetReduceAction.SetRangeMillis)
				// Default to current date range
				val start = LocalDateTime.now().withDayOfMonth(1)
				val end = LocalDateTime.now()
				fetchTimesheetData(start, end)
			}
		}
	}
	
	override fun reduce(currentState: TimesheetState, action: TimesheetReduceAction): TimesheetState {

		return helper.run {
			when (action) {
				TimesheetReduceAction.TimesheetLoading -> {
					currentState.copy(loadState = LoadState.LOADING)
				}

				is TimesheetReduceAction.TimesheetLoaded -> {
					// A null model becomes an empty TimesheetUiModel, so earlier data is not kept.
					currentState.copy(
						loadState = LoadState.LOADED,
						timesheetUiModel = action.uiModel ?: TimesheetUiModel()
					)
				}

				is TimesheetReduceAction.TimesheetLoadError -> {
					currentState.copy(
						loadState = LoadState.ERROR,
						timesheetUiModel = TimesheetUiModel()
					)
				}

				is TimesheetReduceAction.OnDateRangeChanged -> {
					// E.g. March 1 to 15 gives the label "Mar 01 - Mar 15"; selectedMillis is what
					// RefreshTimesheet reads back.
					currentState.copy(
						dateRangeText = "${action.startDate.format("MMM dd")} - ${action.endDate.format("MMM dd")}",
						selectedMillis = Pair(toMillisUtc(action.startDate, "UTC"), toMillisUtc(action.endDate, "UTC"))
					)
				}

				is TimesheetReduceAction.ShowDateRangePickerDialog -> {
					currentState.copy(
						showDateRangePickerDialog = action.show
					)
				}

				is TimesheetReduceAction.OnDayClicked -> {
					currentState.copy(
						expandedDayIds = currentState.expandedDayIds.toMutableList().apply {
							// The check reads the old list, so an expanded day collapses and a
							// collapsed one expands.
							if (currentState.expandedDayIds.contains(action.day)) {
								remove(action.day)
							} else {
								add(action.day)
							}
						}
					)
				}

				TimesheetReduceAction.SetRangeMillis -> {
					// Default range: first day of the month two months back until the end of today
					val twoMonthsAgo = LocalDate.now().withDayOfMonth(1).minusMonths(2)
					// toEpochDay times a day's millis is that date's UTC midnight; on any day in
					// May this is March 1.
					val startMillis = TimeUnit.DAYS.toMillis(twoMonthsAgo.toEpochDay())
					
					val tomorrowEnd = LocalDateTime.now()
						.withHour(0)
						.withMinute(0)
						.withSecond(0)
						.withNano(0)
						.plusDays(1)
						.minusNanos(1) // End of today (start of tomorrow minus 1ns)
					// The local end-of-today clock value is converted as if UTC, matching
					// startMillis, which is also a UTC midnight.
					val endMillis = toMillisUtc(tomorrowEnd, "UTC")
					
					currentState.copy(
						rangeMillis = Pair(startMillis, endMillis)
					)
				}
			}
		}
	}

	fun fetchTimesheetData(startDateTime: LocalDateTime, endDateTime: LocalDateTime) {
		// Range and LOADING are set before the request starts.
		sendAction(TimesheetReduceAction.OnDateRangeChanged(startDateTime, endDateTime))
		sendAction(TimesheetReduceAction.TimesheetLoading)
		// Both bounds are cut to midnight and the end moved to its day's last instant, so 15th
		// 10:30 becomes 15th 23:59:59.999; the Z is literal text, with no zone conversion. The
		// result goes to onCollect cast to TimesheetUiModel?, failures to onError.
		makeCall(
			dispatcher,
			call = {
				repository.getTimesheets(
					startDate = startDateTime
						.withHour(0)
						.withMinute(0)
						.withSecond(0)
						.withNano(0).format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
					endDate = endDateTime
						.withHour(0)
						.withMinute(0)
						.withSecond(0)
						.withNano(0)
						.plusDays(1)
						.minusNanos(1).format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
				)
			},
			onError = {
				sendAction(TimesheetReduceAction.TimesheetLoadError(it))
			},
			onCollect = {
				sendAction(TimesheetReduceAction.TimesheetLoaded(it as TimesheetUiModel?))
			},
		)
	}
}
