package uiconfig

import androidx.annotation.StringRes
import icons.IconSpec

/** How one profile menu row looks: its code, icon, title, and whether it shows a description and an arrow. */
data class UiConfigModel(
    val code: Int,
    val icon: IconSpec,
    @StringRes val titleRes: Int,
    val hasTitleArgument: Boolean = false,
    val showDescription: Boolean = false,
    val rightIcon: IconSpec? = null,
)
