/*
 * Maps a response result into an ErrorState, copying code, error status and message, and running
 * the message through ErrorMessageMapper for a display message.
 */
package mapper

import com.dorvano.gtcommon.base.BaseResponseModel
import javax.inject.Inject
import result.mapper.ResultMapper
import common.ErrorState

class BaseResultMapper @Inject constructor(private val errorMessageMapper: ErrorMessageMapper) :
    ResultMapper<BaseResponseModel.Result, ErrorState>() {
    override fun transform(input: BaseResponseModel.Result?): ErrorState? {
        return try {
            input?.let {
                ErrorState(
                    code = it.code,
                    status = it.error,
                    message = it.message,
                    errorMessage = input.message?.let { m -> errorMessageMapper.transform(m) },
                    null
                )
            }
        } catch (e: Exception) {
            // Null input yields null, and any exception during mapping also yields null instead of
            // propagating.
            null
        }
    }
}
