package app.availability.ui

import app.availability2.AvailabilityListActions

/**
 * onSave defaults to a no-op, so a default instance needs no wiring.
 */
data class ShiftPrefActions(
    val availabilityListActions : AvailabilityListActions = AvailabilityListActions(),
    val onSave : () -> Unit = ReturnUnitAction,
)
