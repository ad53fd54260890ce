/*
 * Turns an ImageRequest and a resolved Size into DecodeOptions and builds error results for failed
 * requests. createOptions picks the bitmap config, RGB565 allowance, scale and parallelism, and
 * copies the other fields from the request unchanged. bitmapPolicy is chosen once in init from the
 * SDK level and is asked only when a hardware config is requested on API 26 or newer. The
 * companion helpers are static: allowsHardware checks the request and its view target, and
 * errorResult chooses which placeholder drawable the failure carries.
 */
package app.request

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import app.image.ImageLoader
import app.monitor.BaseUseCase
import app.monitor.CacheLimitCondition
import app.monitor.DefaultValues
import app.monitor.FixedCondition
import app.monitor.NetworkMemoryMonitor
import app.monitor.RequestUtils
import app.monitor.SdkFlags
import app.size.Dimension
import app.size.Size
import coil.request.NullRequestDataException
import imageloader.ViewTarget

internal class RequestService(
    val imageLoader: ImageLoader,
    val networkMonitor: NetworkMemoryMonitor,
) {

    /**
     * Has no initializer and is assigned in the init block during construction, so it is set
     * before any call to createOptions.
     */
    val bitmapPolicy: BaseUseCase

    fun createOptions(original: ImageRequest, sizeResolver: Size): DecodeOptions {

        // Branches are tried in order and the first match wins; for example, a HARDWARE request
        // whose target view is attached but not accelerated fails allowsHardware and gets
        // ARGB_8888.
        val bitmapConfig = when {
            original.transformations.isNotEmpty() && original.bitmapConfig !in DefaultValues.allowedConfigs -> Bitmap.Config.ARGB_8888
            !allowsHardware(original, original.bitmapConfig) -> Bitmap.Config.ARGB_8888
            // Even when allowsHardware passes, the policy can still force ARGB_8888 once it is
            // given the resolved size.
            SDK_INT >= 26 && original.bitmapConfig == Bitmap.Config.HARDWARE && !bitmapPolicy.accepts(sizeResolver) -> Bitmap.Config.ARGB_8888
            else -> original.bitmapConfig
        }

        // When the monitor reports no connection, the request's own parallelism is ignored and 4
        // is used.
        val parallelism = if (networkMonitor.connected) original.parallelism else 4

        // Uses the resolved bitmapConfig, so it must come after the when above; any transformation
        // turns RGB565 off.
        val allowRgb565 = original.allowRgb565 && original.transformations.isEmpty() &&
                bitmapConfig != Bitmap.Config.ALPHA_8

        // An undefined dimension falls back to scale 2.
        val scale =
            if (sizeResolver.width != Dimension.Undefined && sizeResolver.height != Dimension.Undefined) original.scale else 2
        // resolvedScale is worked out by RequestUtils from the original request, so the fallback
        // to 2 applied to scale does not reach it.
        return DecodeOptions(
            context = original.context,
            bitmapConfig = bitmapConfig,
            colorSpace = original.colorSpace,
            sizeResolver = sizeResolver,
            scale = scale,
            resolvedScale = RequestUtils.resolveScale(original),
            allowRgb565 = allowRgb565,
            allowInexactSize = original.allowInexactSize,
            extras = original.extras,
            priority = original.priority,
            decoder = original.decoder,
            networkCachePolicy = original.networkCachePolicy,
            memoryCachePolicy = original.memoryCachePolicy,
            diskCachePolicy = original.diskCachePolicy,
            parallelism = parallelism
        )
    }

    companion object {

        /** True if [config] may be used for [original].
         */
        @JvmStatic
        fun allowsHardware(original: ImageRequest, config: Bitmap.Config): Boolean {

            // Only hardware bitmaps on API 26 or newer need checking.
            return SDK_INT < 26 || config != Bitmap.Config.HARDWARE
                    || (
                    // The request must allow hardware bitmaps.
                    original.allowHardware &&
                            // A view target attached without hardware acceleration can't draw them.
                            (original.target !is ViewTarget<*>
                                    || (original.target as ViewTarget<*>).view.run {
                                // A detached view passes this check; only an attached view without
                                // hardware acceleration fails it.
                                !isAttachedToWindow
                                        || isHardwareAccelerated
                            }
                                    ))

        }

        @JvmStatic
        fun errorResult(original: ImageRequest, error: Throwable): ErrorResult {
            // A NullRequestDataException first tries the null-request drawables, then falls back
            // to the error drawables.
            return if (error is NullRequestDataException) {
                val drawable = original.defaults.nullRequestDrawable
                val resolvedError = RequestUtils.resolveDrawable(
                    original, original.nullRequestResId, original.nullRequestFallbackResId,
                    drawable
                )
                // The elvis operator is reached only when the null-request resolution returns
                // null.
                ErrorResult(
                    resolvedError
                        ?: RequestUtils.resolveDrawable(
                            original,
                            original.errorResId,
                            original.errorFallbackResId,
                            original.defaults.errorDrawable
                        ), original, error
                )
            } else {
                // Other failures use only the error drawables, with no second fallback.
                val drawable = original.defaults.errorDrawable
                val resolvedError = RequestUtils.resolveDrawable(
                    original,
                    original.errorResId,
                    original.errorFallbackResId,
                    drawable
                )
                // Whatever resolveDrawable returns is passed on, which may be null.
                ErrorResult(resolvedError, original, error)
            }
        }

    }


    /**
     * API below 26 or the forced flag gives FixedCondition(false), API 26 and 27 get
     * CacheLimitCondition, and newer APIs get FixedCondition(true).
     */
    init {
        bitmapPolicy =
            when {
                SDK_INT < 26 || SdkFlags.FORCE_DISABLED_CACHE -> {
                    FixedCondition(false)
                }
                SDK_INT == 26 || SDK_INT == 27 -> {
                    CacheLimitCondition()
                }
                else -> {
                    FixedCondition(true)
                }
            }
    }
}
