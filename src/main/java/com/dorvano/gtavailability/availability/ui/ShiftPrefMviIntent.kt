/*
 * Declares the requests a shift preference screen sends as MviIntent values. Four argument-free
 * objects ask to fetch defaults, fetch saved preferences, fetch the time zone or save, and five
 * data classes each carry one day's edit keyed by DayOfWeekFlag.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag
import app.base2.MviIntent
import java.time.LocalTime

sealed class ShiftPrefMviIntent : MviIntent {
    object FetchDefaultData : ShiftPrefMviIntent()
    object FetchShiftPrefData : ShiftPrefMviIntent()
    object SaveShiftPref : ShiftPrefMviIntent()
    object FetchTimeZone : ShiftPrefMviIntent()
    data class UpdateShiftPref(val day: DayOfWeekFlag, val availabilityGiven: Boolean) :
        ShiftPrefMviIntent()

    data class UpdateShiftStart(val day: DayOfWeekFlag, val shiftStart: LocalTime) :
        ShiftPrefMviIntent()

    data class UpdateShiftEnd(val day: DayOfWeekFlag, val shiftEnd: LocalTime) :
        ShiftPrefMviIntent()

    /**
     * The hours come as a Long, and nothing here checks their range.
     */
    data class UpdateShiftHours(val day: DayOfWeekFlag, val shiftHours: Long) :
        ShiftPrefMviIntent()

    data class UpdateFlexibilityGiven(val day: DayOfWeekFlag, val flexGiven: Boolean) :
        ShiftPrefMviIntent()
}
