/*
 * Orders notifications by date, ascending; compareValues places a null date before any other.
 */
package app.calendar2

import ui.datepicker.NotificationModel

class ByDateComparator : Comparator<NotificationModel> {
    override fun compare(o1: NotificationModel, o2: NotificationModel): Int {
        return compareValues(o1.date, o2.date)
    }
}
