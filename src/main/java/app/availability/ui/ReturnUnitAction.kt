/*
 * A shared no-op action; invoking it does nothing and returns Unit.
 */
package app.availability.ui

object ReturnUnitAction : () -> Unit {
    override fun invoke() {

    }
}
