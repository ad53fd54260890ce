/*
 * A shared no-op, used as ToolbarData's default right-icon click handler.
 */
package app.uimodel

object DefaultRightIconClick : () -> Unit {
    override fun invoke() {}
}
