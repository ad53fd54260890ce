/*
 * Maps each validation failure to a string resource id. The type permits a null id even though
 * every entry sets one, so readers must still handle null.
 */
package availability3

import androidx.annotation.StringRes
import com.dorvano.hr.R

/** Why a day of the shift preferences can't be saved, with the message shown under it. */
enum class AvailabilityError(@StringRes val messageRes: Int?) {
    NO_AVAILABILITY(R.string.availability_error_no_time),
    NO_FLEXIBLE_AVAILABILITY(R.string.availability_error_no_hours),
    VALIDATION(R.string.availability_error_invalid),
}
