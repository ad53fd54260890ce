/*
 * Lists three upload states, each pairing a numeric code and display text with a drawable; the
 * icon parameter defaults to null.
 */
package com.dorvano.gtCommonAndroid.ui.model

import androidx.annotation.Keep

import com.dorvano.hr.R

@Keep
enum class FileUploadStatus(val status: Int, val definition: String, val statusIcon: Int? = null) {
    LOADING(
        100,
        "Loading",
        R.drawable.ic_file_loading
    ),
    UPLOAD_SUCCESSFUL(200,"Upload Successful", R.drawable.ic_radiobutton_approved),
    UPLOAD_FAILED(300,"Upload Failed", R.drawable.ic_file_failed)

}
