package util

/** The server's upload timestamp as the app keeps it: unchanged, 0 when missing. */
fun timestampOrZero(timestamp: Long?): Long = timestamp ?: 0L
