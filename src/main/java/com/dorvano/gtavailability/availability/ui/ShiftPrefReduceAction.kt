/*
 * Declares the MviAction results for the shift preference screen: loading, save outcomes,
 * validation failure, time zone and per-day edits. The five Update classes have the same fields as
 * their ShiftPrefMviIntent counterparts.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag
import app.base2.MviAction
import availability3.AvailabilityUIModel
import java.time.LocalTime
import common.ErrorState

sealed class ShiftPrefReduceAction : MviAction {
    object Loading : ShiftPrefReduceAction()
    data class Loaded(val itemList: List<AvailabilityUIModel.DayUIModel>) : ShiftPrefReduceAction()
    /**
     * This has the same payload type as Loaded, so only the class tells the two apart.
     */
    data class DefaultLoaded(val itemList: List<AvailabilityUIModel.DayUIModel>) : ShiftPrefReduceAction()
    /**
     * The ErrorState is private and cannot be read from outside, but it still counts in the
     * generated equals, hashCode and toString.
     */
    data class LoadError(private val resultUIModel: ErrorState?) : ShiftPrefReduceAction()
    object SaveStarted : ShiftPrefReduceAction()
    object SaveError : ShiftPrefReduceAction()
    data class SaveSuccess(private val itemList: List<AvailabilityUIModel.DayUIModel>?) :
        ShiftPrefReduceAction()
    data class ShiftPrefNotValid(val itemList: List<AvailabilityUIModel.DayUIModel>) :
        ShiftPrefReduceAction()
    data class UpdateShiftPref(val day: DayOfWeekFlag, val availabilityGiven: Boolean) :
        ShiftPrefReduceAction()
    data class UpdateShiftStart(val day: DayOfWeekFlag, val shiftStart: LocalTime) :
        ShiftPrefReduceAction()
    data class UpdateShiftEnd(val day: DayOfWeekFlag, val shiftEnd: LocalTime) :
        ShiftPrefReduceAction()
    data class UpdateShiftHours(val day: DayOfWeekFlag, val shiftHours: Long) :
        ShiftPrefReduceAction()
    data class UpdateFlexibilityGiven(val day: DayOfWeekFlag, val flexGiven: Boolean) :
        ShiftPrefReduceAction()
    /**
     * Because timeZone is a var, it can change after creation, and that changes equals and
     * hashCode too.
     */
    data class TimeZoneLoaded(var timeZone: String?) : ShiftPrefReduceAction()
}
