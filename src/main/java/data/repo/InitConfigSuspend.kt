/*
 * Copies an init response into two local stores. The profile photo URL and time zone go to
 * settingsDataSource, and the update and feature flags go to localDataSource. Each field is
 * written through its own setter command as a separate suspend update, in the order shown.
 */
package data.repo

import app.config.datasource.ConfigLeaveFeatureSetter
import app.config.datasource.InitProfileImageSetter
import app.config.datasource.ConfigShiftPrefSetter
import app.config.datasource.ConfigSlotFeatureSetter
import app.config.datasource.ConfigTimesheetFeatureSetter
import app.config.datasource.ConfigUpdateAvailableSetter
import app.config.datasource.InitTimeZoneSetter
import com.dorvano.gtcommon.data.model.InitResponseModel
import preferences.updateSuspend

class InitConfigSuspend(private val repo: InitRepository) {
    suspend operator fun invoke(response: InitResponseModel?) {
        // A null response or null data skips every write, so previously stored values stay as they
        // were.
        response?.data?.apply {
            // Each null field is skipped on its own, so a partial response overwrites only what it
            // carries. For example, a response holding only timeZone leaves the stored profile
            // image unchanged.
            profilePhotoURL?.let { imageUrl ->
                repo.settingsDataSource.data.updateSuspend(command = InitProfileImageSetter(imageUrl))
            }
            timeZone?.let {
                repo.settingsDataSource.data.updateSuspend(InitTimeZoneSetter(it))
            }
            // A null configs block leaves all five stored flags untouched, while the photo and
            // time zone above may still be written.
            configs?.apply {
                isUpdateAvailable?.let {
                    repo.localDataSource.data.updateSuspend(ConfigUpdateAvailableSetter(it))
                }
                isShiftPrefEnabled?.let {
                    repo.localDataSource.data.updateSuspend(ConfigShiftPrefSetter(it))
                }
                isLeaveFeatureEnabled?.let {
                    repo.localDataSource.data.updateSuspend(ConfigLeaveFeatureSetter(it))
                }
                isTimesheetFeatureEnabled?.let {
                    repo.localDataSource.data.updateSuspend(ConfigTimesheetFeatureSetter(it))
                }
                isSlotFeatureEnabled?.let {
                    repo.localDataSource.data.updateSuspend(ConfigSlotFeatureSetter(it))
                }
            }
        }
    }
}
