/*
 * Per-item callbacks with the day already bound; each defaults to a no-op object, so unset
 * handlers stay non-null and ignore input.
 */
package app.availability2

import java.time.LocalTime

data class AvailabilityListItemActions(
        val availabilityGiven: (Boolean) -> Unit = AvailabilityGivenNoOp,
        val flexGiven: (Boolean) -> Unit = FlexGivenNoOp,
        val updateShiftStart: (LocalTime) -> Unit = ShiftStartNoOp,
        val updateShiftEnd: (LocalTime) -> Unit = ShiftEndNoOp,
        val updateShiftHours: (Long) -> Unit = ShiftHoursNoOp
)
