/*
 * Lets OkHttp upload a file picked through the storage framework without reading it into memory
 * first. The content resolver supplies the type, size and bytes on demand.
 */
package app.network

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that streams the file behind a content Uri (e.g. one the file picker returned).
 */
class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) : RequestBody() {

    /**
     * This is null when the provider reports no MIME type or OkHttp cannot parse it, and the body
     * then has no media type.
     */
    override fun contentType(): MediaType? = contentResolver.getType(uri)?.toMediaTypeOrNull()

    /** The file size the provider reports, or -1 when it reports none. */
    override fun contentLength(): Long =
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else -1L
        } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        // A fresh stream is opened on each call, so the body can be written more than once. A null
        // stream becomes an IOException, which OkHttp reports as a failed call.
        val input = contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // use closes the source, and with it the input stream, once all bytes are copied or
        // copying fails. The sink stays open for OkHttp.
        input.source().use { sink.writeAll(it) }
    }
}
