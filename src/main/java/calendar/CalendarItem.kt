package calendar

/** An item of the calendar's events payload that can recur (an availability). */
interface CalendarItem
