/*
 * Three repeat kinds, keyed by the backend frequency code.
 */
package recurrence

/**
 * How an availability repeats: the backend's frequency code and the repeat interval in seconds
 * (0 = once). A weekly interval expands day by day against the weekday mask.
 */
enum class RecurrenceType(val frequency: Int, val value: Int) {
    NONE(1000, 0),
    /**
     * 604800 is 7 × 86400 seconds, and the biweekly value is twice that.
     */
    WEEKLY(2000, 604800),
    BIWEEKLY(3000, 1209600),
}
