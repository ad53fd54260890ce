/*
 * Converts the server config into AccessUiModel feature flags, treating each missing flag as false
 * and deciding a forced update through VersionMapper's minimum-version check.
 */
package mapper

import com.dorvano.gtcommon.data.model.ConfigResponseModel
import javax.inject.Inject
import result.mapper.ResultMapper
import result.model.AccessUiModel
import version.VersionMapper

class ConfigResponseMapper @Inject constructor(private val versionMapper: VersionMapper) :
    ResultMapper<ConfigResponseModel, AccessUiModel>() {
    override fun transform(input: ConfigResponseModel?): AccessUiModel? {
        return try {
            input?.let {
                AccessUiModel(
                    isUpdateAvailable = it.isUpdateAvailable ?: false,
                    showTokenExpirationTime = it.showTokenExpirationTime ?: false,
                    forceUpdate = versionMapper.checkMinAppVersion(it.minAppVersion),
                    isLeaveFeatureEnabled = it.isLeaveFeatureEnabled ?: false,
                    isTimesheetFeatureEnabled = it.isTimesheetFeatureEnabled ?: false,
                    isSlotFeatureEnabled = it.isSlotFeatureEnabled ?: false,
                    isShiftPrefEnabled = it.isShiftPrefEnabled ?: false
                )
            }
        } catch (e: Exception) {
            // A null config or any exception while mapping gives null.
            null
        }
    }
}
