/*
 * Answers both checks with the one constant flag given at construction, whatever the size.
 */
package app.monitor

import app.size.Size

class FixedCondition(val isEnabled: Boolean) : BaseUseCase() {
    override fun accepts(size: Size): Boolean = isEnabled
    override fun isAllowed(): Boolean = isEnabled
}
