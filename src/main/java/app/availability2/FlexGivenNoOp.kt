/*
 * Default flex toggle handler; it ignores the flag and returns Unit.
 */
package app.availability2

object FlexGivenNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
