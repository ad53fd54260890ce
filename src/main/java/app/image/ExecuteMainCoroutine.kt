/*
 * Runs one image request by building a FetchExecutor from the request, the loader's defaults, the
 * size and the target, then executing it; the last flag records only whether a cached bitmap was
 * supplied.
 */
package app.image

import android.graphics.Bitmap
import app.fetch.FetchExecutor
import app.request.ImageRequest
import app.size.Size

internal class ExecuteMainCoroutine(
    private val request: ImageRequest,
    private val loader: RealImageLoader,
    private val size: Size,
    private val target: ImageResult?,
    private val cachedBitmap: Bitmap?
) {

    suspend operator fun invoke(): Any {
            return FetchExecutor(
                request,
                loader.defaults,
                0,
                request,
                size,
                target,
                cachedBitmap != null
            )
                .execute(request)
    }
}
