/*
 * Keys each lazy week item by the date of its first day.
 */
package app.calendar6

class WeekItemKey(
    val state: WeekState
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return state.weeks[index].days.first().date
    }
}
