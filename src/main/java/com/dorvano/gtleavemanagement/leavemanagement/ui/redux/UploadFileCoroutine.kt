/*
 * Uploads a request body to a URL, and UploadFileResponseCollector reports each response's outcome
 * for the file at index.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import okhttp3.RequestBody

suspend fun uploadFileCoroutine(
    model: LMSViewModel,
    url: String,
    fileRequestBody: RequestBody,
    index: Int
) {
    model.uploadFile.fileUploadingRepository.uploadFile(url, fileRequestBody)
        .collect(UploadFileResponseCollector(model, index))
}
