/*
 * Maps each worker type to a drawable icon; NONE uses the shared placeholder from IconDefaults.
 */
package timesheet.ui

import com.dorvano.hr.R
import icons.IconDefaults
import icons.IconSpec

enum class WorkerType(val icon: IconSpec) {
    COURIER(IconSpec.FromDrawable(R.drawable.ic_courier)),
    PICKER(IconSpec.FromDrawable(R.drawable.ic_picker)),
    NONE(IconSpec.FromDrawable(IconDefaults.placeholder));
}
