/*
 * After a one-second wait, marks the first file in the given list that has this name and is still
 * loading as successfully uploaded, using its index in that list.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUploadStatus
import kotlinx.coroutines.delay

suspend fun setFileStatusSuccessCoroutine(
    fileUIModelList: List<FileUIModel>,
    model: LMSViewModel,
    fileName: String
) {
    delay(1000)
    val index = fileUIModelList.indexOfFirst {
        it.fileName == fileName && it.uploadingStatus == FileUploadStatus.LOADING
    }
    // If nothing matches, indexOfFirst gives -1 and no action is sent.
    if (index >= 0) {
        model.sendAction(
            LMSReduceAction.FileStatusUpdate(
                index,
                status = FileUploadStatus.UPLOAD_SUCCESSFUL
            )
        )
    }
}
