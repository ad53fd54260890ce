/*
 * Shift timing states, each bound to its own drawable icon for display.
 */
package home.model2

import com.dorvano.hr.R
import icons.IconSpec

enum class ShiftStatus(val icon: IconSpec) {
    PAST(IconSpec.Resource(R.drawable.ic_shift_past)),
    PROGRESS(IconSpec.Resource(R.drawable.ic_shift_current)),
    FUTURE(IconSpec.Resource(R.drawable.ic_shift_next))
}
