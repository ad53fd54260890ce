/*
 * Binds one leave type item to a callback, so a call with no arguments reports that item.
 */
package app.docref

import app.uimodel.LeaveTypeUIModel

class BoundCallbackAction(
    private val callback: (LeaveTypeUIModel) -> Unit,
    private val item: LeaveTypeUIModel
) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
