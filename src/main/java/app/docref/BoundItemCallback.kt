package app.docref

import app.uimodel.LeaveTypeUIModel

/**
 * Ignores the passed item and always reports the bound one.
 */
class BoundItemCallback(
    private val onSelect: (LeaveTypeUIModel) -> Unit,
    private val item: LeaveTypeUIModel
) : (LeaveTypeUIModel) -> Unit {
    /**
     * Lets a caller fix the selection no matter which item is reported.
     */
    override fun invoke(p1: LeaveTypeUIModel) {
        onSelect(item)
    }
}
