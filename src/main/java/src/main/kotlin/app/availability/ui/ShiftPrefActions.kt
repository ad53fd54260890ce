package app.availability.ui

import app.availability2.AvailabilityListActions

/**
 * saveAvailability defaults to a no-op, so a default instance needs no wiring.
 */
data class ShiftPrefActions(
    val listActions : AvailabilityListActions = AvailabilityListActions(),
    val saveAvailability : () -> Unit = ReturnUnitAction,
)
