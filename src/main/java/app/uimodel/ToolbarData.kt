/*
 * Describes a toolbar: its title, a back-icon flag, an optional right-icon drawable resource, and
 * click handlers that default to the shared no-op objects.
 */
package app.uimodel

import androidx.annotation.DrawableRes

data class ToolbarData(
        val title : String = "",
        val showBackIcon : Boolean = false,
        @DrawableRes
        val rightIconResourceId :  Int ?= null,
        val toolbarLeftIconClick : () -> Unit = DefaultLeftIconClick,
        val toolbarRightIconClick : () -> Unit = DefaultRightIconClick,
) {
    /**
     * Prints a label other than the class name; the generated equals still compares handlers by
     * reference.
     */
    override fun toString(): String =
        "GetirToolbarData(title=" + title + ", showBackIcon=" + showBackIcon + ", rightIconResourceId=" +
                rightIconResourceId + ", toolbarLeftIconClick=" + toolbarLeftIconClick +
                ", toolbarRightIconClick=" + toolbarRightIconClick + ")"
}
