/*
 * Holds the month calendar's list scroll position and builds each month's grid data on demand,
 * caching it by index. The months list, indexOf and the scroll calls all count from startMonth, so
 * index 0 is startMonth. The Saver keeps the range, the first day of the week, the grid style and
 * the month on screen; the cache is rebuilt lazily after restore.
 */
package app.calendar.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import app.calendar5.CalendarMonth
import app.calendar5.GridEdge
import app.calendar5.MonthData
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * The month calendar's scroll state: one item per month from startMonth to endMonth, each month a
 * grid of weeks starting on firstDayOfWeek, filled to the end of its last row or to six rows.
 * visibleItemState is not used.
 */
class MonthState(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    firstVisibleMonth: YearMonth,
    val outDateStyle: GridEdge,
    @Suppress("UNUSED_PARAMETER") visibleItemState: Any? = null,
) {
    /**
     * Inclusive month count: January to March gives 2 + 1 = 3 items.
     */
    private val count = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1

    val monthCount: State<Int> = mutableIntStateOf(count)

    /**
     * A first visible month outside the range falls back to the first item.
     */
    val listState = LazyListState(firstVisibleItemIndex = indexOf(firstVisibleMonth) ?: 0)

    private val cache = HashMap<Int, CalendarMonth>()

    /** Months are built when first read. */
    val months: List<CalendarMonth> = object : AbstractList<CalendarMonth>() {
        override val size: Int get() = count
        // Index 4 builds startMonth plus four months once; later reads of that index return the
        // cached month.
        override fun get(index: Int): CalendarMonth = cache.getOrPut(index) { monthData(startMonth.plusMonths(index.toLong())).calendarMonth }
    }

    /** The first month on screen; with paging, the month shown. */
    val firstVisibleMonth: CalendarMonth get() = months[listState.firstVisibleItemIndex]

    fun visibleMonth(): CalendarMonth = firstVisibleMonth

    fun currentMonth(): CalendarMonth = firstVisibleMonth

    fun isScrolling(): Boolean = listState.isScrollInProgress

    /** The month's item index, or null outside the range. */
    fun indexOf(month: YearMonth): Int? =
        ChronoUnit.MONTHS.between(startMonth, month).toInt().takeIf { month in startMonth..endMonth }

    suspend fun scrollToMonth(month: YearMonth) {
        indexOf(month)?.let { listState.scrollToItem(it) }
    }

    suspend fun animateScrollToMonth(month: YearMonth) {
        indexOf(month)?.let { listState.animateScrollToItem(it) }
    }

    /**
     * With weeks starting Monday, a 30-day month whose first day is a Wednesday has (3 - 1 + 7) %
     * 7 = 2 in-days. EndOfRow then adds (7 - 32 % 7) % 7 = 3 out-days, giving five full rows; the
     * outer modulo gives 0, not 7, when the last row is already full. EndOfGrid adds 42 - 2 - 30 =
     * 10 out-days, giving six rows.
     */
    private fun monthData(month: YearMonth): MonthData {
        val inDays = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val outDays = when (outDateStyle) {
            GridEdge.EndOfRow -> (7 - (inDays + month.lengthOfMonth()) % 7) % 7
            GridEdge.EndOfGrid -> 42 - inDays - month.lengthOfMonth()
        }
        return MonthData(month, inDays, outDays)
    }

    companion object {
        /**
         * The list is saved as start, end, visible month, first day and style; restore reads
         * indices 3 and 2 so they reach the constructor in its own order.
         */
        val Saver: Saver<MonthState, Any> = listSaver(
            save = { listOf(it.startMonth, it.endMonth, it.firstVisibleMonth.month, it.firstDayOfWeek, it.outDateStyle) },
            restore = { MonthState(it[0] as YearMonth, it[1] as YearMonth, it[3] as DayOfWeek, it[2] as YearMonth, it[4] as GridEdge) },
        )
    }
}
