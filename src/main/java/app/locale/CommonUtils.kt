/*
 * Stateless helpers are kept in one object: integer range and step arithmetic, Compose border and
 * spacer builders, exception and channel-cancellation plumbing, image loader assembly, Gson
 * parsing of bundled JSON, and the ValueSupplier get that reads a flag value. The helpers never
 * call one another.
 */
package app.locale

import android.content.Context

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier

import app.border.StrokeSpec
import app.channel.InboundChannel
import app.geometry.Extent
import app.graphics.OutlineShape
import app.graphics.SpacerNode
import app.graphics.extentOf
import app.image.BitmapPool
import app.image.DiskCacheSupplier
import app.image.EventListenerSupplier
import app.image.ImageLoader
import app.image.RealImageLoader
import app.image.MemoryCacheSupplier
import app.io.asSource
import app.io.buffered
import app.measurement.FlagRegistry
import app.measurement.ValueSupplier
import app.platform.PlatformSupport

import com.google.android.gms.internal.measurement.FlagHolder
import com.google.gson.Gson

import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException

import kotlin.math.max

import kotlinx.coroutines.internal.Symbol

object CommonUtils : ValueSupplier {
    val closedToken = Symbol("CLOSED")
    fun createDefaultSpacer(): SpacerNode {
        return SpacerNode(0)
    }
    fun addSuppressedException(throwable: Throwable, exception: Throwable) {
        // The identity check keeps a throwable from being recorded as suppressed inside itself.
        if (throwable !== exception) {
            PlatformSupport.instance.addSuppressed(throwable, exception)
        }
    }
    fun createBorderModifier (border: StrokeSpec, shape: OutlineShape): Modifier {
        val brush = border.brush
        return BorderModifierNodeElement(border.width, brush, shape)
    }
    fun cancelChannel(channel: InboundChannel, cause: Throwable?) {
        // A null cause stays null, and a CancellationException passes unchanged. Any other cause
        // is wrapped in a new CancellationException that keeps it as its cause.
        val c = cause?.let { cause as? CancellationException ?: CancellationException(
            "Channel was consumed, consumer had failed"
        ).apply { initCause(cause) } }
        channel.cancel(c)
    }
    /**
     * Example: clamp(12, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        if (value < min) return min
        if (value > max) return max
        return value
    }
    /**
     * Only the context, call factory and defaults come from a fresh builder. The caches and the
     * event listener are wrapped in lazy, so their suppliers run on first use, and each call gets
     * a new BitmapPool.
     */
    fun createImageLoader(context: Context): RealImageLoader {
        val builder = ImageLoader.Builder(context)
        return RealImageLoader(
            context = builder.context,
            callFactory = builder.callFactory,
            memoryCacheLazy = lazy(MemoryCacheSupplier(builder)),
            diskCacheLazy = lazy(DiskCacheSupplier(builder)),
            eventListener = lazy(EventListenerSupplier),
            bitmapPool = BitmapPool(),
            defaults = builder.defaults,
        )
    }
    fun intEquals(a: Int, b: Int): Boolean = a == b
    /**
     * Returns the last value reached when stepping from a toward b. With a=0, b=10 and step=3 it
     * gives 10-(1 mod 3)=9; with a=10, b=0 and step=-3 it gives 0+1=1. If a is already at or past
     * b, b is returned.
     */
    fun coerceStep(a: Int, b: Int, step: Int): Int {
        return if (step > 0) {
            if (a < b) b - (((b % step) - (a % step)).mod(step)) else b
        } else if (step < 0) {
            if (a > b) b + ((((a % -step)) - (b % -step)).mod(-step)) else b
        } else {
            throw IllegalArgumentException("Step is zero.")
        }
    }
    fun loadApiResponse(clazz: Class<*>, resName: String): Any? {
        // Reads api-response/<resName>.json from the classpath as UTF-8 and closes the source
        // after reading, then Gson parses the text into clazz.
        val stream = CommonUtils::class.java.classLoader!!
            .getResourceAsStream("api-response/$resName.json")
        return Gson()
            .fromJson(stream.asSource().buffered().use { it.readText(StandardCharsets.UTF_8) }, clazz)
    }

    /**
     * Padding is taken once from each side length and floored at zero: width 10, height 4 and
     * padding 6 give 4 by 0.
     */
    fun deflateSize(padding: Float, size: Extent): Extent =
        extentOf(
            max(0f, size.width - padding),
            max(0f, size.height - padding)
        )
    // Maps a zero-based index to its one-based value, falling back to the first one.
    fun fromZeroBased(zeroBasedIndex: Int): Int {
        // Indices 0 through 5 give 1 through 6, so 2 gives 3; -1 or 6 fall through to 1.
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            if (value - 1 == zeroBasedIndex) {
                return value
            }
        }
        return 1
    }

    override fun get(): Any {
        val registered = FlagRegistry.all
        return FlagHolder.supplier.get().flagValue()
    }

}
