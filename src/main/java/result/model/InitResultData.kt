package result.model

/** What the app keeps of the init call: the user's time zone, photo, language and access flags. */
data class InitResultData(
    val timeZone: String?,
    val profilePhotoURL: String?,
    val language: String?,
    val dailyWorkingHours: Double?,
    val accessUiModel: AccessUiModel
)
