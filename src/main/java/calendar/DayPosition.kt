/*
 * Grid-day position enum whose nameOf maps a 1-based position to an entry name.
 */
package calendar

/** Where a grid day sits against the shown month or range: positions 1, 2 and 3. */
enum class DayPosition {
    InDate, MonthDate, OutDate;

    companion object {
        /**
         * For example, position 2 gives values()[1], which is "MonthDate". A position of 0 or 4
         * throws ArrayIndexOutOfBoundsException.
         */
        fun nameOf(position: Int): String = values()[position - 1].name
    }
}
