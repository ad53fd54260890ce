package result.model

/** The features the init call opens to the user, and whether this version must be updated. */
data class AccessUiModel(
    val isUpdateAvailable: Boolean = false,
    val showTokenExpirationTime: Boolean = false,
    val forceUpdate: Boolean = false,
    val isLeaveFeatureEnabled: Boolean = false,
    val isTimesheetFeatureEnabled: Boolean = false,
    val isSlotFeatureEnabled: Boolean = false,
    val isShiftPrefEnabled: Boolean = false
)
