/*
 * Maps each upload response to a FileUploadSuccess or FileUploadFail action for the file position
 * fixed at construction.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UploadFileResponseCollector(
    private val model: LMSViewModel,
    private val index: Int,
) : FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        model.run {
            // Any non-2xx status, such as 404 or 500, counts as a failure.
            if (!value.isSuccessful) {
                sendAction(
                    LMSReduceAction.FileUploadFail(index)
                )
            } else {
                sendAction(
                    LMSReduceAction.FileUploadSuccess(index)
                )
            }
        }
    }
}
