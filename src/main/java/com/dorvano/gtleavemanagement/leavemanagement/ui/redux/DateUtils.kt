/*
 * Counts the whole days between two calendars.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import java.util.Calendar

object DateUtils {
    @JvmStatic
    fun daysBetween(date1: Calendar, date2: Calendar): Int {
        // Division truncates toward zero, so 47 hours gives 1, and date2 before date1 gives a
        // negative count.
        val seconds = date2.time.time / 1000 - date1.time.time / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return (hours / 24).toInt()
    }
}
