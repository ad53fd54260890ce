/*
 * Collects static helpers for several layers of an Android app, plus a few instance methods that
 * implement the three interfaces. The View helpers reach hidden members by reflection. Each one
 * finds its member once, keeps it in companion fields shared by every instance, and then reuses
 * it, so a failed lookup turns later calls into no-ops. Other helpers build coroutine resumptions
 * and job checks, turn a layout chain into solver rows, back Compose state and colors, infer
 * navigation argument types, normalize date patterns and map calendar items to recurrence values.
 * Most helpers are stateless and can be called in any order; only the reflection caches persist
 * between calls.
 */
package app.util

import a0.e1_2

import a1.p2_2
import androidx.compose.ui.graphics.Color

import a2.w_2

import aj.b0_2
import aj.m1_2
import aj.q0_2

import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.compose.material3.c0_2
import androidx.compose.material3.j0_2
import androidx.compose.material3.p3_2
import androidx.compose.ui.platform.t0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.u_2

import calendar.CalendarItem

import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import com.dorvano.gtcalendar.enums.RecurrenceModel
import com.google.android.gms.internal.measurement.da_2

import fi.t_2

import he.k2_2

import androidx.compose.runtime.MutableState
import j0.x0_2

import j4.u0_2

import java.io.Closeable
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.NoSuchElementException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.internal.v_2

import recurrence.RecurrenceType

import v.g0_2
import v.i0_2
import androidx.compose.runtime.Composer

/**
 * The instance methods cover View reflection, log gating and locales, while most helpers live in
 * the companion and need no instance.
 */
open class ViewUtils : c2.h_2, ch.g_2, k2_2 {

    /**
     * Invokes View's non-public setFrame(int, int, int, int) with the given edges. The first call
     * looks the method up and caches it. If the lookup fails, the failure is logged once and every
     * later call does nothing, because setFrameFetched stays true while cachedSetFrameMethod stays
     * null.
     */
    fun setFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameFetched) {
            try {
                val method = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                cachedSetFrameMethod = method
                // getDeclaredMethod also returns non-public methods, but invoke on them throws
                // IllegalAccessException unless access is enabled here first.
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // Set whether or not the lookup succeeded, so reflection runs at most once per process
            // rather than once per call.
            setFrameFetched = true
        }
        val method = cachedSetFrameMethod
        if (method != null) {
            try {
                // The four Int arguments are boxed and passed positionally as left, top, right,
                // bottom.
                method.invoke(view, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
                // Do nothing.
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame itself is rethrown unchecked with its real
                // cause, while an access failure is swallowed and the frame stays unchanged.
                throw RuntimeException(e.cause)
            }
        }
    }

    // Replaces the visibility bits (0xc) of View.mViewFlags with the given value.
    fun setViewFlag(view: View, value: Int) {
        // Same one-time lookup pattern as setFrame, with viewFlagsFetched telling "not tried yet"
        // apart from "tried and failed" since the field is null in both cases.
        if (!viewFlagsFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Clears bits 0xc and then ORs in value unmasked, so any bit value carries ends up
                // set. Example: flags 13 (0b1101) and value 4 give 13 and ~12 = 1, then 1 or 4 =
                // 5.
                field.setInt(view, flags and 0xc.inv() or value)
            } catch (ignored: IllegalAccessException) {
                // Do nothing.
            }
        }
    }

    /**
     * Each log helper checks isLoggable first, so message formatting at the call site is the only
     * cost when the level is off.
     */
    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) Log.v("FirebaseCrashlytics", message, null)
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) Log.d("FirebaseCrashlytics", message, null)
    }

    fun logWarning(message: String, t: Exception?) {
        if (isLoggable(Log.WARN)) Log.w("FirebaseCrashlytics", message, t)
    }

    /**
     * Levels at or above INFO (4), such as WARN (5), always pass; VERBOSE (2) and DEBUG (3) pass
     * only when Log.isLoggable enables them for the tag. So logWarning always writes, while
     * logDebug is silent by default.
     */
    fun isLoggable(level: Int): Boolean =
        Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)

    // Current default locale as a single-element locale list.
    override fun a(): c2.f_2 {
        val locale = Locale.getDefault()
        val platformLocale = c2.a_2(locale)
        // The list always holds exactly one entry, and it is built from Locale.getDefault() on
        // every call, so a changed default shows up on the next call.
        val locales = singletonList2(c2.e_2(platformLocale))
        return c2.f_2(locales)
    }

    override fun b(languageTag: String): c2.a_2 {
        // Locale.forLanguageTag does not throw on an ill-formed tag; it keeps the well-formed
        // leading part, which can leave an empty root locale.
        val locale = Locale.forLanguageTag(languageTag)
        return c2.a_2(locale)
    }

    override fun zza(): Any? = da_2.x.zza().j()

    companion object {
        const val DEFAULT_FIVE = 5
        const val DEFAULT_SIX = 6
        const val DEFAULT_NINE = 9
        const val DEFAULT_TEN = 10
        const val DEFAULT_FIFTEEN = 15

        // INSTANCE and ALT_INSTANCE are distinct objects, but the reflection caches below live in
        // the companion, so both share one lookup result.
        @JvmField
        val INSTANCE = ViewUtils()

        @JvmField
        val ALT_INSTANCE = ViewUtils()

        // Starts null, and nothing in this class assigns it.
        @JvmField
        var settingsHolder: SettingsHolder? = null

        // Starts null, and nothing in this class assigns it.
        @JvmField
        var localeHolder: e1_2? = null

        // Each cache pair is written only by the matching View helper above: the Method or Field
        // is filled on success, and the flag is set after the first attempt either way.
        @JvmField
        var cachedSetFrameMethod: Method? = null

        @JvmField
        var setFrameFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        // Resumes the continuation with the task's result, optionally restoring the thread context.
        @JvmStatic
        fun <T> resumeTask(task: q0_2<T>, continuation: Continuation<T>, undispatched: Boolean) {
            // Builds a Result from the task: it is a failure carrying the throwable if c returns
            // one for the state, and otherwise a success wrapping d(state).
            val state = task.g()
            val exception = task.c(state)
            val result = if (exception != null) {
                Result.failure<T>(exception)
            } else {
                Result.success<T>(task.d(state))
            }
            if (undispatched) {
                // On the undispatched path the continuation must be this internal type; any other
                // continuation makes the cast throw ClassCastException.
                val dispatched = continuation as kotlinx.coroutines.internal.f_2<T>
                val delegate = dispatched.A
                val context = delegate.context
                val oldValue = v_2.c(context, dispatched.C)
                // A completion is fetched only when v_2.c returns something other than the
                // sentinel v_2.a_5; otherwise it stays null.
                val completion = if (oldValue !== v_2.a_5) {
                    b0_2.c(delegate, context, oldValue)
                } else {
                    null
                }
                // The finally block runs even if resumeWith throws, and it calls v_2.a with the
                // old value when there is no completion or when z0() is true.
                try {
                    dispatched.A.resumeWith(result)
                } finally {
                    if (completion == null || completion.z0()) {
                        v_2.a(context, oldValue)
                    }
                }
            } else {
                // The dispatched path hands the Result straight to the continuation without
                // touching the context.
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun keyboardTypeName(type: Int): String = when (type) {
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            9 -> "Decimal"
            else -> "Invalid"
        }

        @JvmStatic
        fun StringBuilder.appendSeperated(alias: String) {
            if (isNotEmpty()) append('+')
            append(alias)
        }

        /**
         * Creates a stroke of the given width filled with the given color.
         *
         * @param width the width of the stroke
         * @param color the color of the stroke
         */
        @JvmStatic
        fun createSolidStroke(width: Float, color: Long): q.o_2 =
            q.o_2(width, p2_2(color))

        // Adds the solver equations for every chain of the container in the given orientation.
        @JvmStatic
        fun applyChainConstraints(
            constraintWidgetContainer: p2.e_2,
            system10: o2.d_2,
            chainIndex: Int
        ) {
            // chainIndex 0 reads the m0/p0 chain arrays and uses anchors 0 and 1; any other value
            // reads n0/o0 and uses anchors 2 and 3. Throughout, offset is the begin anchor and
            // offset + 1 the end anchor.
            val chainsSize: Int
            val arrayDimensions: Array<p2.b_2>
            val offset: Int
            if (chainIndex == 0) {
                chainsSize = constraintWidgetContainer.m0
                arrayDimensions = constraintWidgetContainer.p0
                offset = 0
            } else {
                chainsSize = constraintWidgetContainer.n0
                arrayDimensions = constraintWidgetContainer.o0
                offset = 2
            }
            for (i in 0 until chainsSize) {
                val arrayType = arrayDimensions[i]
                val first = arrayType.a
                // Walk the chain once to collect its visible widgets and weights.
                if (!arrayType.q) {
                    val opType = arrayType.l
                    val mode = opType * 2
                    var widget: p2.d_2 = first
                    var last: p2.d_2 = widget
                    var done = false
                    while (!done) {
                        // i counts every widget walked, including those with X == 8. j counts only
                        // included match widgets, and the spread branches later compare the two.
                        arrayType.i++
                        widget.d0[opType] = null
                        widget.c0[opType] = null
                        val anchors = widget.G
                        // Widgets with X == 8 are kept in the chain links but left out of b, d,
                        // weights and h.
                        if (widget.X != 8) {
                            widget.i(opType)
                            anchors[mode].c()
                            anchors[mode + 1].c()
                            anchors[mode].c()
                            anchors[mode + 1].c()
                            // After the walk, b holds the first widget with X != 8 and d the last
                            // one.
                            if (arrayType.b == null) {
                                arrayType.b = widget
                            }
                            arrayType.d = widget
                            val behaviour = widget.J[opType]
                            if (behaviour == 3) {
                                val mode0 = widget.l[opType]
                                if (mode0 == 0 || mode0 == 3 || mode0 == 2) {
                                    arrayType.j++
                                    val weight = widget.b0[opType]
                                    // Only positive weights add to k. For match widgets weighted
                                    // 2, -1 and 3, k is 5 and j is 3.
                                    if (weight > 0.0f) {
                                        arrayType.k += weight
                                    }
                                    if (widget.X != 8 && behaviour == 3 && (mode0 == 0 || mode0 == 3)) {
                                        // n records any negative weight and o any non-negative
                                        // one; p, set after the walk, is true only when both kinds
                                        // occur.
                                        if (weight < 0.0f) {
                                            arrayType.n = true
                                        } else {
                                            arrayType.o = true
                                        }
                                        if (arrayType.h == null) {
                                            arrayType.h = ArrayList()
                                        }
                                        arrayType.h.add(widget)
                                    }
                                    if (arrayType.f == null) {
                                        arrayType.f = widget
                                    }
                                    // c0 links each matched widget to the next one, with f the
                                    // first matched and g the latest.
                                    val lastMatched = arrayType.g
                                    if (lastMatched != null) {
                                        lastMatched.c0[opType] = widget
                                    }
                                    arrayType.g = widget
                                }
                            }
                        }
                        if (last !== widget) {
                            // d0 links every widget, X == 8 included, to its successor; the spread
                            // loops follow d0 and skip X == 8 themselves.
                            last.d0[opType] = widget
                        }
                        // The next widget is the owner of this end anchor's target, but only when
                        // that owner's begin anchor points back at this widget. Example: A.end to
                        // B.begin and B.begin to A.end continues to B; if B.begin targets the
                        // container, A ends the chain.
                        val endTarget = anchors[mode + 1].d
                        var next: p2.d_2? = null
                        if (endTarget != null) {
                            val owner = endTarget.b
                            val backTarget = owner.G[mode].d
                            if (backTarget != null && backTarget.b === widget) {
                                next = owner
                            }
                        }
                        if (next == null) {
                            next = widget
                            done = true
                        }
                        last = widget
                        widget = next
                    }
                    val firstVisibleWidget = arrayType.b
                    if (firstVisibleWidget != null) {
                        firstVisibleWidget.G[mode].c()
                    }
                    val lastVisibleWidget = arrayType.d
                    if (lastVisibleWidget != null) {
                        lastVisibleWidget.G[mode + 1].c()
                    }
                    // c is the last widget walked, whether included or not. e is the head whose
                    // style and bias are read later: the last widget when opType is 0 and m is
                    // set, otherwise the first.
                    arrayType.c = widget
                    if (opType == 0 && arrayType.m) {
                        arrayType.e = widget
                    } else {
                        arrayType.e = first
                    }
                    arrayType.p = arrayType.o && arrayType.n
                }
                arrayType.q = true

                val lastWidget = arrayType.c
                val firstVisible = arrayType.b
                val lastVisible = arrayType.d
                val head = arrayType.e
                var totalWeights = arrayType.k
                // isWrapContent holds when the container's J entry for this orientation is 2. It
                // adds the per-widget rows against the container begin and one closing row against
                // the container end.
                val isWrapContent = constraintWidgetContainer.J[chainIndex] == 2
                val isChainSpread: Boolean
                val isChainSpreadInside: Boolean
                val isChainPacked: Boolean
                if (chainIndex == 0) {
                    // The horizontal chain reads Z and the vertical one reads a0; values 0, 1 and
                    // 2 choose spread, spread inside and packed, and any other value chooses none
                    // of the three.
                    val style = head.Z
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                } else {
                    val style = head.a0
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                }

                val containerAnchors = constraintWidgetContainer.G
                var widget: p2.d_2 = first
                var done = false
                while (!done) {
                    val begin = widget.G[offset]
                    // The base strength is 1 in a packed chain and 4 otherwise. Packed widgets
                    // other than the first and firstVisible rise to 5, and an unpacked match
                    // widget with l == 0 uses 5 on its e row.
                    var strength = if (isChainPacked) 1 else 4
                    var margin = begin.c()
                    val behaviours = widget.J
                    val isMatchConstraint = behaviours[chainIndex] == 3 && widget.l[chainIndex] == 0
                    val beginTarget = begin.d
                    if (beginTarget != null && widget !== first) {
                        // For widgets after the first, the target anchor's margin is added to the
                        // widget's own. A begin margin of 8 after a previous end margin of 4 gives
                        // 12.
                        margin = beginTarget.c() + margin
                    }
                    if (isChainPacked && widget !== first && widget !== firstVisible) {
                        strength = 5
                    }
                    if (beginTarget != null) {
                        // firstVisible's f row uses strength 6 and every other widget's uses 8.
                        if (widget === firstVisible) {
                            system10.f(begin.g, beginTarget.g, margin, 6)
                        } else {
                            system10.f(begin.g, beginTarget.g, margin, 8)
                        }
                        val finalStrength = if (isMatchConstraint && !isChainPacked) 5 else strength
                        system10.e(begin.g, beginTarget.g, margin, finalStrength)
                    }
                    val anchors = widget.G
                    if (isWrapContent) {
                        if (widget.X != 8 && behaviours[chainIndex] == 3) {
                            system10.f(anchors[offset + 1].g, anchors[offset].g, 0, 5)
                        }
                        system10.f(anchors[offset].g, containerAnchors[offset].g, 0, 8)
                    }
                    val endTarget = anchors[offset + 1].d
                    var next: p2.d_2? = null
                    if (endTarget != null) {
                        val owner = endTarget.b
                        val backTarget = owner.G[offset].d
                        if (backTarget != null && backTarget.b === widget) {
                            next = owner
                        }
                    }
                    // Same mutual-link rule as the collection walk, so both passes visit the same
                    // widgets.
                    if (next != null) {
                        widget = next
                    } else {
                        done = true
                    }
                }

                if (lastVisible != null) {
                    // Margins are negated because the end anchor sits before its target; an end
                    // margin of 16 becomes -16 in these rows.
                    if (lastWidget.G[offset + 1].d != null) {
                        val end = lastVisible.G[offset + 1]
                        val endTarget = end.d
                        if (lastVisible.J[chainIndex] == 3 && lastVisible.l[chainIndex] == 0 &&
                            !isChainPacked && endTarget.b === constraintWidgetContainer
                        ) {
                            system10.e(end.g, endTarget.g, -end.c(), 5)
                        } else if (isChainPacked) {
                            if (endTarget.b === constraintWidgetContainer) {
                                system10.e(end.g, endTarget.g, -end.c(), 4)
                            }
                        }
                        system10.g(end.g, lastWidget.G[offset + 1].d.g, -end.c(), 6)
                    }
                }

                if (isWrapContent) {
                    val end = lastWidget.G[offset + 1]
                    system10.f(containerAnchors[offset + 1].g, end.g, end.c(), 8)
                }

                val weighted = arrayType.h
                // Weight rows are added only when at least two included match widgets were
                // collected.
                if (weighted != null) {
                    val size = weighted.size
                    if (size > 1) {
                        // With negative weights but no non-negative ones, totalWeights becomes the
                        // match count j, and each negative weight is later treated as 1, so all
                        // share equally.
                        if (arrayType.n && !arrayType.p) {
                            totalWeights = arrayType.j.toFloat()
                        }
                        var lastMatched: p2.d_2? = null
                        var lastWeight = 0.0f
                        for (index in 0 until size) {
                            val match = weighted[index]
                            var weight = match.b0[chainIndex]
                            val matchAnchors = match.G
                            if (weight < 0.0f) {
                                // When weights are mixed (p), a negative-weight widget gets an e
                                // row between its end and its begin with margin 0 at strength 4,
                                // and it is left out of the ratio chain.
                                if (arrayType.p) {
                                    system10.e(matchAnchors[offset + 1].g, matchAnchors[offset].g, 0, 4)
                                    continue
                                }
                                weight = 1.0f
                            }
                            if (weight == 0.0f) {
                                // A zero weight gives an e row at strength 8 between the widget's
                                // end and begin with margin 0, and lastMatched and lastWeight are
                                // not updated.
                                system10.e(matchAnchors[offset + 1].g, matchAnchors[offset].g, 0, 8)
                            } else {
                                if (lastMatched != null) {
                                    val lastAnchors = lastMatched.G
                                    val beginVariable = lastAnchors[offset].g
                                    val endVariable = lastAnchors[offset + 1].g
                                    val nextBeginVariable = matchAnchors[offset].g
                                    val nextEndVariable = matchAnchors[offset + 1].g
                                    val row = system10.k()
                                    row.b = 0.0f
                                    // The coefficients pair +1, -1, ratio and -ratio with previous
                                    // begin, previous end, next end and next begin, forming begin
                                    // − end + ratio·(nextEnd − nextBegin). The totals cancel, so
                                    // ratio is lastWeight / weight. Weights 1 then 2 give 0.5,
                                    // making the earlier widget half the later one.
                                    if (totalWeights != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.d.a(beginVariable, 1.0f)
                                            row.d.a(endVariable, -1.0f)
                                        } else if (weight == 0.0f) {
                                            row.d.a(nextBeginVariable, 1.0f)
                                            row.d.a(nextEndVariable, -1.0f)
                                        } else {
                                            val ratio = lastWeight / totalWeights / (weight / totalWeights)
                                            row.d.a(beginVariable, 1.0f)
                                            row.d.a(endVariable, -1.0f)
                                            row.d.a(nextEndVariable, ratio)
                                            row.d.a(nextBeginVariable, -ratio)
                                        }
                                    } else {
                                        // Equal weights, or a zero total, use coefficients of ±1,
                                        // which ties the two widgets to the same size.
                                        row.d.a(beginVariable, 1.0f)
                                        row.d.a(endVariable, -1.0f)
                                        row.d.a(nextEndVariable, 1.0f)
                                        row.d.a(nextBeginVariable, -1.0f)
                                    }
                                    system10.c(row)
                                }
                                lastWeight = weight
                                lastMatched = match
                            }
                        }
                    }
                }

                // A packed chain, or one with a single included widget, gets one b row between the
                // chain's outer targets. It uses the head's bias (U horizontally, V vertically)
                // and strength 7.
                if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {
                    val begin = first.G[offset]
                    val end = lastWidget.G[offset + 1]
                    val beginTarget = begin.d?.g
                    val endTarget = end.d?.g
                    val firstBegin = firstVisible.G[offset]
                    val lastEnd = lastVisible.G[offset + 1]
                    if (beginTarget != null && endTarget != null) {
                        val bias = if (chainIndex == 0) head.U else head.V
                        val beginMargin = firstBegin.c()
                        val endMargin = lastEnd.c()
                        system10.b(firstBegin.g, beginTarget, beginMargin, bias, endTarget, lastEnd.g, endMargin, 7)
                    }
                } else if (isChainSpread && firstVisible != null) {
                    val matchCount = arrayType.j
                    val applyFixedEquality = matchCount > 0 && arrayType.i == matchCount
                    var previousVisible: p2.d_2 = firstVisible
                    var current: p2.d_2? = previousVisible
                    while (current != null) {
                        var next: p2.d_2? = current.d0[chainIndex]
                        // Follows d0 past widgets with X == 8, so the neighbour is the next
                        // included widget or null.
                        while (next != null && next.X == 8) {
                            next = next.d0[chainIndex]
                        }
                        if (next != null || current === lastVisible) {
                            val anchors = current.G
                            val begin = anchors[offset]
                            val beginVariable = begin.g
                            var beginTarget = begin.d?.g
                            if (previousVisible !== current) {
                                beginTarget = previousVisible.G[offset + 1].g
                            } else if (current === firstVisible && previousVisible === current) {
                                // The first included widget anchors to the begin target of the
                                // chain's first widget, which may be an excluded widget ahead of
                                // it.
                                beginTarget = first.G[offset].d?.g
                            }
                            var beginMargin = begin.c()
                            var endMargin = anchors[offset + 1].c()
                            val nextBegin: p2.c_2?
                            val nextBeginVariable: o2.g_2?
                            val endVariable: o2.g_2?
                            if (next != null) {
                                val nextAnchor = next.G[offset]
                                nextBegin = nextAnchor
                                nextBeginVariable = nextAnchor.g
                                endVariable = anchors[offset + 1].g
                            } else {
                                // After the last included widget, the end target of the chain's
                                // last widget stands in for a next begin.
                                nextBegin = lastWidget.G[offset + 1].d
                                nextBeginVariable = nextBegin?.g
                                endVariable = anchors[offset + 1].g
                            }
                            if (nextBegin != null) {
                                endMargin = nextBegin.c() + endMargin
                            }
                            if (previousVisible != null) {
                                beginMargin += previousVisible.G[offset + 1].c()
                            }
                            if (beginVariable != null && beginTarget != null &&
                                nextBeginVariable != null && endVariable != null
                            ) {
                                val firstMargin = if (current === firstVisible) firstVisible.G[offset].c() else beginMargin
                                if (current === lastVisible) {
                                    endMargin = lastVisible.G[offset + 1].c()
                                }
                                system10.b(
                                    beginVariable, beginTarget, firstMargin, 0.5f,
                                    nextBeginVariable, endVariable, endMargin,
                                    if (applyFixedEquality) 8 else 5
                                )
                            }
                        }
                        if (current.X != 8) {
                            previousVisible = current
                        }
                        current = next
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    val matchCount = arrayType.j
                    val applyFixedEquality = matchCount > 0 && arrayType.i == matchCount
                    var previousVisible: p2.d_2 = firstVisible
                    var current: p2.d_2? = previousVisible
                    while (current != null) {
                        var next: p2.d_2? = current.d0[chainIndex]
                        while (next != null && next.X == 8) {
                            next = next.d0[chainIndex]
                        }
                        if (current !== firstVisible && current !== lastVisible && next != null) {
                            if (next === lastVisible) {
                                // Making next null when it is lastVisible sends the else branch to
                                // use lastVisible's begin as the right-hand neighbour.
                                next = null
                            }
                            val anchors = current.G
                            val begin = anchors[offset]
                            val beginVariable = begin.g
                            val beginTarget = previousVisible.G[offset + 1].g
                            val beginMargin = begin.c()
                            val endMargin = anchors[offset + 1].c()
                            val nextBegin: p2.c_2?
                            val nextBeginVariable: o2.g_2?
                            val endVariable: o2.g_2?
                            if (next != null) {
                                val nextAnchor = next.G[offset]
                                nextBegin = nextAnchor
                                nextBeginVariable = nextAnchor.g
                                endVariable = nextAnchor.d?.g
                            } else {
                                nextBegin = lastVisible.G[offset]
                                nextBeginVariable = nextBegin?.g
                                endVariable = anchors[offset + 1].g
                            }
                            // Each side adds the neighbour's margin to the widget's own margin,
                            // for example an end margin of 4 plus a next begin margin of 6 gives
                            // 10.
                            val totalEndMargin = if (nextBegin != null) nextBegin.c() + endMargin else endMargin
                            val totalBeginMargin = previousVisible.G[offset + 1].c() + beginMargin
                            val strength = if (applyFixedEquality) 8 else 4
                            if (beginVariable != null && beginTarget != null &&
                                nextBeginVariable != null && endVariable != null
                            ) {
                                system10.b(
                                    beginVariable, beginTarget, totalBeginMargin, 0.5f,
                                    nextBeginVariable, endVariable, totalEndMargin, strength
                                )
                            }
                        }
                        if (current.X != 8) {
                            previousVisible = current
                        }
                        current = next
                    }
                    val begin = firstVisible.G[offset]
                    val beginTarget = first.G[offset].d
                    val end = lastVisible.G[offset + 1]
                    val endTarget = lastWidget.G[offset + 1].d
                    if (beginTarget != null) {
                        // With two or more included widgets the first is tied to the chain start;
                        // with exactly one it is centered between both chain targets instead.
                        if (firstVisible !== lastVisible) {
                            system10.e(begin.g, beginTarget.g, begin.c(), 5)
                        } else if (endTarget != null) {
                            system10.b(begin.g, beginTarget.g, begin.c(), 0.5f, end.g, endTarget.g, end.c(), 5)
                        }
                    }
                    if (endTarget != null && firstVisible !== lastVisible) {
                        system10.e(end.g, endTarget.g, -end.c(), 5)
                    }
                }

                // In spread and spread inside chains with two or more included widgets, the span
                // from first begin to last end is centered between the chain's outer targets.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                    val firstAnchors = firstVisible.G
                    val begin = firstAnchors[offset]
                    var end = lastVisible.G[offset + 1]
                    val beginTarget = begin.d?.g
                    var endTarget = end.d?.g
                    // When excluded widgets trail after lastVisible, the chain's last widget
                    // supplies the end target.
                    if (lastWidget !== lastVisible) {
                        endTarget = lastWidget.G[offset + 1].d?.g
                    }
                    if (firstVisible === lastVisible) {
                        end = firstAnchors[offset + 1]
                    }
                    if (beginTarget != null && endTarget != null) {
                        val beginMargin = begin.c()
                        val endMargin = lastVisible.G[offset + 1].c()
                        system10.b(begin.g, beginTarget, beginMargin, 0.5f, endTarget, end.g, endMargin, 5)
                    }
                }
            }
        }

        @JvmStatic
        fun <T> mutableListOf(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(fi.j_2(elements, true))

        // Binary search over the whole list, which must be sorted ascending by w_2.D. It returns
        // the match index, or -(insertion point + 1) when absent. Searching [1, 3, 5] for 4
        // narrows to low 2, high 1 and returns -3. An element that is not Comparable makes the
        // cast throw ClassCastException.
        @JvmStatic
        fun binarySearchList(
            arrayList: ArrayList<Any?>,
            comparableObject: Comparable<Any?>
        ): Int {
            val fromIndex = 0
            val size = arrayList.size
            return if (0 > size) {
                throw java.lang.IllegalArgumentException("fromIndex (0) is greater than toIndex ($size).")
            } else if (size > arrayList.size) {
                throw java.lang.IndexOutOfBoundsException("toIndex ($size) is greater than size (${arrayList.size}).")
            } else {
                var index = fromIndex
                var index3 = size - 1
                var index4: Int
                while (true) {
                    if (index > index3) {
                        index += 1
                        index4 = -index
                        break
                    }
                    // The + binds before the infix ushr, and the unsigned shift keeps the midpoint
                    // non-negative even if the sum overflows Int.
                    val index2 = index + index3 ushr 1
                    val compareValueTo =
                        w_2.D(arrayList[index2] as Comparable<Any?>, comparableObject)
                    if (compareValueTo < 0) {
                        index = index2 + 1
                    } else if (compareValueTo > 0) {
                        index3 = index2 - 1
                    } else {
                        index4 = index2
                        break
                    }
                }
                index4
            }
        }

        @JvmStatic
        fun <E> finishBuilder(builder: gi.a_2<E>): gi.a_2<E> {
            if (builder.A != null) {
                throw java.lang.IllegalStateException()
            } else {
                builder.q()
                builder.z = true
                return builder
            }
        }

        @JvmStatic
        fun requireNonNullProvision(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        a9.c_2.b(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun createDefaultColors(
            containerColor: Long,
            selectedContainerColor: Long,
            unselectedTextColor: Long,
            selectedTextColor: Long,
            contentColor: Long,
            composer: Composer,
            defaultsMask: Int
        ): p3_2 {
            composer.e(-1618564327)
            var container = containerColor
            var selectedContainer = selectedContainerColor
            var unselectedText = unselectedTextColor
            var selectedText = selectedTextColor
            var content = contentColor
            if (defaultsMask and 1 != 0) {
                container = c0_2.g(13, composer)
            }
            if (defaultsMask and 2 != 0) {
                selectedContainer = c0_2.g(14, composer)
            }
            if (defaultsMask and 4 != 0) {
                unselectedText = c0_2.g(24, composer)
            }
            if (defaultsMask and 8 != 0) {
                selectedText = c0_2.g(i0.m_2.f, composer)
            }
            if (defaultsMask and 0x10 != 0) {
                content = c0_2.g(i0.m_2.g, composer)
            }
            // The disabled colors are computed from the resolved selected text and content with
            // Color.b and 0.38f, so they follow any theme replacement above. With bits 0x20 or
            // 0x40 clear they are 0L.
            val disabledSelectedTextColor = if (defaultsMask and 0x20 != 0) Color.b(selectedText, 0.38f) else 0L
            val disabledContentColor = if (defaultsMask and 0x40 != 0) Color.b(content, 0.38f) else 0L
            val colors = p3_2(
                container,
                selectedContainer,
                unselectedText,
                selectedText,
                content,
                disabledSelectedTextColor,
                disabledContentColor
            )
            // The composer.e at the start of the method is paired with this composer.H; any new
            // early return would have to close it too.
            composer.H()
            return colors
        }

        // Normalizes a locale date pattern to dd/MM/yyyy style and picks its delimiter.
        @JvmStatic
        fun parseDateInputFormat(pattern: String): j0_2 {
            // Strips everything except d, M, y and the three separators, then widens each field.
            // "M/d/yy" becomes "M/d/yy", then "M/dd/yy", then "MM/dd/yy", then "MM/dd/yyyy".
            val cleaned = Regex("[^dMy/\\-.]").replace(pattern, "")
            val withDays = Regex("d{1,2}").replace(cleaned, "dd")
            val withMonths = Regex("M{1,2}").replace(withDays, "MM")
            val withYears = Regex("y{1,4}").replace(withMonths, "yyyy")
            val patternWithDelimiters = zi.p_2.L0(".", zi.l_2.r0(withYears, "My", "M/y"))
            // The first '/', '-' or '.' left in the pattern is the delimiter. If none remains,
            // find returns null and the !! throws NullPointerException.
            val delimiterMatch = Regex("[/\\-.]").find(patternWithDelimiters)!!
            val delimiterGroup = delimiterMatch.groups[0]!!
            val start = delimiterGroup.range.first
            val delimiter = patternWithDelimiters.substring(start, start + 1)
            return j0_2(patternWithDelimiters, delimiter[0])
        }

        @JvmStatic
        fun ensureContextActive(context: ii.e_2) {
            val job: m1_2? = context.b(m1_2.b_2.w)
            if (job != null && !job.e()) {
                throw job.B()
            }
        }

        @JvmStatic
        fun requireJob(context: ii.e_2): m1_2 {
            val job: m1_2? = context.b(m1_2.b_2.w)
            if (job == null) {
                throw IllegalStateException("Current context doesn't contain Job in it: $context")
            }
            return job
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        @JvmStatic
        fun <T> cancellableContinuationOf(continuation: Continuation<T>): aj.n_2<T> {
            if (continuation !is kotlinx.coroutines.internal.f_2<*>) {
                return aj.n_2(1, continuation)
            }
            val reusable = (continuation as kotlinx.coroutines.internal.f_2<T>).h()
            if (reusable != null) {
                val claimed = if (!reusable.A()) null else reusable
                if (claimed != null) {
                    return claimed
                }
            }
            return aj.n_2(2, continuation)
        }

        @JvmStatic
        fun isContextActive(context: ii.e_2): Boolean {
            val job: m1_2? = context.b(m1_2.b_2.w)
            return job != null && job.e()
        }

        @JvmStatic
        fun <T> singletonList2(element: T): List<T> =
            Collections.singletonList(element)

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> =
            if (elements.size > 0) fi.m_2.s(elements) else t_2.w

        @JvmStatic
        fun recurrenceValueOf(item: CalendarItem): Int {
            if (item is AvailabilityResponseModel) {
                for (type in RecurrenceType.values()) {
                    val recurrence: RecurrenceModel? = item.recurrence
                    val matches = if (recurrence != null) {
                        val frequency = recurrence.frequency
                        frequency != null && frequency == type.frequency
                    } else {
                        false
                    }
                    if (matches) {
                        return type.value
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
            return fi.m_2.F(RecurrenceType.values()).value
        }

        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(fi.j_2(elements, true))

        // Builds a named navigation argument, inferring its type from the default value when unset.
        @JvmStatic
        fun navArgument(name: String, builder: qi.l_2<j4.g_2, ei.q_2>): j4.d_2 {
            val argumentBuilder = j4.g_2()
            builder.invoke(argumentBuilder)
            val argument = argumentBuilder.a
            var type: u0_2<*>? = argument.a
            if (type == null) {
                val value = argument.c
                // Branch order matters because the first match wins. null is caught with String
                // before any javaClass access. Enum comes before Serializable because every enum
                // is Serializable, and array element checks come before the plain Parcelable and
                // Serializable cases.
                type = when {
                    value is Int -> u0_2.b
                    value is IntArray -> u0_2.c
                    value is Long -> u0_2.d
                    value is LongArray -> u0_2.e
                    value is Float -> u0_2.f
                    value is FloatArray -> u0_2.g
                    value is Boolean -> u0_2.h
                    value is BooleanArray -> u0_2.i
                    value is String || value == null -> u0_2.j
                    value is Array<*> && value is Array<String> -> u0_2.k
                    value.javaClass.isArray &&
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
                        u0_2.l_2(value.javaClass.componentType as Class<Parcelable>)
                    value.javaClass.isArray &&
                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!) ->
                        u0_2.n_2(value.javaClass.componentType as Class<Serializable>)
                    value is Parcelable -> u0_2.m_2(value.javaClass as Class<Parcelable>)
                    value is Enum<*> -> u0_2.k_2(value.javaClass as Class<Enum<*>>)
                    value is Serializable -> u0_2.o_2(value.javaClass as Class<Serializable>)
                    else -> throw IllegalArgumentException(
                        "Object of type " + value.javaClass.name + " is not supported for navigation arguments."
                    )
                }
            }
            val navArgument = j4.f_2(type, argument.b, argument.c, argument.d)
            return j4.d_2(name, navArgument)
        }

        @JvmStatic
        fun <T> observeAsState(data: LiveData<T>, initial: T?, composer: Composer): MutableState<T?> {
            composer.e(411178300)
            val lifecycleOwner = composer.w(t0_2.d_4) as u_2
            composer.e(-492369756)
            var state = composer.f()
            if (state === Composer.a_2.a) {
                var initialValue: Any? = initial
                val notSet = LiveData.k_3
                // Starts from the LiveData's current e value when it differs from the not-set
                // sentinel k_3, otherwise from initial. LiveData holding 5 with initial 0 starts
                // at 5; a never-set LiveData starts at 0.
                if (data.e !== notSet) {
                    initialValue = data.e
                    if (initialValue === notSet) {
                        initialValue = null
                    }
                }
                state = aj.i_2.R(initialValue)
                composer.D(state)
            }
            composer.H()
            val result = state as MutableState<T?>
            // x0_2.a is called on every composition with the data, the lifecycle owner taken from
            // t0_2.d_4 and an r0.c_2 built around the returned state.
            x0_2.a(data, lifecycleOwner, r0.c_2(data, lifecycleOwner, result), composer)
            composer.H()
            return result
        }

        @JvmStatic
        fun <T> optimizeList(list: List<T>): List<T> {
            var result = list
            val size = list.size
            if (size != 0) {
                if (size == 1) {
                    result = singletonList2(list[0])
                }
            } else {
                result = t_2.w
            }
            return result
        }

        @JvmStatic
        fun rememberListState(initialIndex: Int, composer: Composer, defaultsMask: Int): g0_2 {
            composer.e(1470655220)
            var index = initialIndex
            if (defaultsMask and 1 != 0) {
                index = 0
            }
            val inputs = arrayOfNulls<Any>(0)
            val saver = g0_2.v_3
            composer.e(511388516)
            // The stored i0_2 is rebuilt when composer.K reports a change for index or for 0, or
            // when the slot is still empty, so a new index replaces it.
            val changed = composer.K(index) or composer.K(0)
            var value = composer.f()
            if (changed || value === Composer.a_2.a) {
                value = i0_2(index, 0)
                composer.D(value)
            }
            composer.H()
            // Passes an empty inputs array, the g0_2.v_3 saver and the stored value, cast to
            // qi.a_2, to v_2.e; the result is cast to g0_2.
            val state = androidx.compose.material3.v_2.e(inputs, saver, null, value as qi.a_2<*>, composer, 4) as g0_2
            composer.H()
            return state
        }
    }
}
