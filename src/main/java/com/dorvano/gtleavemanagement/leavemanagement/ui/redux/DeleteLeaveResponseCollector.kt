/*
 * Turns each deletion response into a LeaveDeletionCompleted action whose event holds whether the
 * HTTP call succeeded.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.event.Event
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DeleteLeaveResponseCollector(
    private val model: LMSViewModel,
) : FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        // isSuccessful is true only for 2xx status codes.
        model.sendAction(
            LMSReduceAction.LeaveDeletionCompleted(
                Event(value.isSuccessful)
            )
        )
    }

}
