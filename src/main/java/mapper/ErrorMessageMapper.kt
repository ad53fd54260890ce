/*
 * Turns a raw error string into an ErrorMessage with no button texts and isCancelable true, or
 * into null when there is no string.
 */
package mapper

import javax.inject.Inject
import result.mapper.ResultMapper
import result.model.ErrorMessage

class ErrorMessageMapper @Inject constructor() : ResultMapper<String, ErrorMessage>() {
    /**
     * Wraps a non-null string in ErrorMessage; null input gives null.
     */
    override fun transform(input: String?): ErrorMessage? {
        return try {
            input?.let { ErrorMessage(it) }
        } catch (e: Exception) {
            null
        }
    }
}
