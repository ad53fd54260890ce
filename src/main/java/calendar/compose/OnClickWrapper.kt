/*
 * Wraps a click lambda as a Function0 that forwards each invoke.
 */
package calendar.compose

class OnClickWrapper(val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
