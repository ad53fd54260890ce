package com.dorvano.gtCommonAndroid.ui.model

import androidx.annotation.Keep

/**
 * Defaults to an empty string when omitted, but null is still accepted.
 */
@Keep
data class DocumentReferenceUIModel(

    val referenceKey: String? = ""
)
