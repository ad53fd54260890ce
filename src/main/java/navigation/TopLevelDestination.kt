/*
 * The five top-level destinations, each pairing a label string resource with a nav icon, in
 * declaration order.
 */
package navigation

import androidx.annotation.StringRes
import com.dorvano.hr.R
import icons.DrawableIds
import icons.IconSpec
import icons.IconSpec.NavItem

enum class TopLevelDestination(@param:StringRes val labelRes: Int, val navItem: IconSpec) {
    HOME(R.string.home, NavItem(DrawableIds.home)),
    CALENDAR(R.string.calendar, NavItem(DrawableIds.calendar)),
    SHIFT_PREF(R.string.shifts_preference, NavItem(DrawableIds.shiftPreference)),
    NOTIFICATION(R.string.notifications, NavItem(DrawableIds.notifications)),
    PROFILE(R.string.profile, NavItem(DrawableIds.profile))
}
