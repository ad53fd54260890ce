/*
 * Maps the init response's data into InitResultData, copying time zone, photo, language and
 * working hours directly and deriving access flags through ConfigResponseMapper.
 */
package mapper

import com.dorvano.gtcommon.data.model.InitResponseModel
import javax.inject.Inject
import result.mapper.ResultMapper
import result.model.AccessUiModel
import result.model.InitResultData

class InitResponseMapper @Inject constructor(private val configMapper: ConfigResponseMapper) :
    ResultMapper<InitResponseModel, InitResultData>() {
    override fun transform(input: InitResponseModel?): InitResultData? {
        return try {
            // Null input or null data gives null; configs that map to null fall back to a default
            // AccessUiModel, so accessUiModel itself is never null.
            input?.data?.let { i ->
                InitResultData(
                    timeZone = i.timeZone,
                    profilePhotoURL = i.profilePhotoURL,
                    language = i.language,
                    dailyWorkingHours = i.dailyWorkingHours,
                    accessUiModel = configMapper.transform(i.configs) ?: AccessUiModel()
                )
            }
        } catch (e: Exception) {
            null
        }
    }
}
