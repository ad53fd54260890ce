/*
 * Optional list-level callbacks, each taking the DayOfWeekFlag it concerns; a null one is skipped,
 * since the invokers call them through safe calls.
 */
package app.availability2

import app.base.DayOfWeekFlag
import java.time.LocalTime

data class AvailabilityListActions(
        val availabilityGiven: ((DayOfWeekFlag, Boolean) -> Unit)? = null,
        val flexGiven: ((DayOfWeekFlag, Boolean) -> Unit)? = null,
        val updateShiftStart: ((DayOfWeekFlag, LocalTime) -> Unit)? = null,
        val updateShiftEnd: ((DayOfWeekFlag, LocalTime) -> Unit)? = null,
        val updateShiftHours: ((DayOfWeekFlag, Long) -> Unit)? = null
)
