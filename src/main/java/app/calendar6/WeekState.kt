/*
 * Holds the week calendar's list scroll position and builds each week on demand, caching it by
 * index. Every index and count is measured from firstWeekStart, the week start on or before
 * startDate. Any date in a covered week therefore maps to that week's item.
 */
package app.calendar6

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import week.Week
import week.WeekData

/**
 * The week calendar's scroll state: one item per week from the week of startDate to the week of
 * endDate, each starting on firstDayOfWeek; days outside the range get position 1 or 3.
 * visibleItemState is not used.
 */
class WeekState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    val firstDayOfWeek: DayOfWeek,
    @Suppress("UNUSED_PARAMETER") visibleItemState: Any? = null,
) {
    private val firstWeekStart = weekStart(startDate)

    /**
     * Both ends are week starts, so the whole-week difference is exact; a range that lies inside
     * one week gives one item.
     */
    private val count = ChronoUnit.WEEKS.between(firstWeekStart, weekStart(endDate)).toInt() + 1

    val weekCount: State<Int> = mutableIntStateOf(count)

    /**
     * A date outside the covered weeks falls back to the first item.
     */
    val listState = LazyListState(firstVisibleItemIndex = indexOf(firstVisibleWeekDate) ?: 0)

    private val cache = HashMap<Int, Week>()

    /** Weeks are built when first read. */
    val weeks: List<Week> = object : AbstractList<Week>() {
        override val size: Int get() = count
        override fun get(index: Int): Week = cache.getOrPut(index) {
            // Index 2 builds the week that starts two weeks after firstWeekStart; startDate and
            // endDate are passed along to mark the days outside the range.
            WeekData(firstWeekStart.plusWeeks(index.toLong()), startDate, endDate).week
        }
    }

    /** The first week on screen; with paging, the week shown. */
    val firstVisibleWeek: Week get() = weeks[listState.firstVisibleItemIndex]

    fun currentWeek(): Week = firstVisibleWeek

    fun isScrolling(): Boolean = listState.isScrollInProgress

    /** The index of the week holding the date, or null outside the range. */
    fun indexOf(date: LocalDate): Int? =
        ChronoUnit.WEEKS.between(firstWeekStart, weekStart(date)).toInt().takeIf { it in 0 until count }

    suspend fun scrollToWeek(date: LocalDate) {
        indexOf(date)?.let { listState.scrollToItem(it) }
    }

    suspend fun scrollToDate(date: LocalDate) = scrollToWeek(date)

    suspend fun animateScrollToWeek(date: LocalDate) {
        indexOf(date)?.let { listState.animateScrollToItem(it) }
    }

    /**
     * Steps back to the latest firstDayOfWeek on or before the date. For example, a Friday with
     * weeks starting Sunday goes back (5 - 7 + 7) % 7 = 5 days.
     */
    private fun weekStart(date: LocalDate): LocalDate =
        date.minusDays(((date.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())

    companion object {
        // The saved date is the first day of the visible week. On restore, indexOf maps it back to
        // the same item, even when that day comes before startDate.
        val Saver: Saver<WeekState, Any> = listSaver(
            save = { listOf(it.startDate, it.endDate, it.firstVisibleWeek.days.first().date, it.firstDayOfWeek) },
            restore = { WeekState(it[0] as LocalDate, it[1] as LocalDate, it[2] as LocalDate, it[3] as DayOfWeek) },
        )
    }
}
