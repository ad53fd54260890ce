/*
 * A shared no-op, used as ToolbarData's default left-icon click handler.
 */
package app.uimodel

object DefaultLeftIconClick : () -> Unit {
    override fun invoke() {}
}
