package util

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The weekday's short name in the device's language, e.g. "Mon". */
fun DayOfWeek.displayText(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())
