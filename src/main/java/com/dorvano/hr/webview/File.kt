package com.dorvano.hr.webview

/** A download the page asked for. */
data class File(val url: String, val contentDisposition: String, val mimeType: String)
