/*
 * One process-wide value that starts at 0 on every launch.
 */
package throttle

// Time of the last throttled click, shared by every throttled clickable.
object ClickHistory {
    var lastClickTime: Long = 0L
}
