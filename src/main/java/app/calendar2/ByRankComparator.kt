/*
 * Orders notifications by detail.rank, smaller first; compareValues treats a null rank as
 * smallest.
 */
package app.calendar2

import ui.datepicker.NotificationModel

class ByRankComparator : Comparator<NotificationModel> {
    override fun compare(o1: NotificationModel, o2: NotificationModel): Int {
        return compareValues(o1.detail.rank, o2.detail.rank)
    }
}
