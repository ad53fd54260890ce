/*
 * Applies InitNukeAction to settings data, then ConfigNukeAction to config data. The second update
 * starts only after the first returns, and never if the first throws.
 */
package data.repo

import app.config.datasource.ConfigNukeAction
import app.config.datasource.InitNukeAction
import preferences.updateSuspend

class NukeInitSuspend(private val repo: InitRepository) {
    suspend operator fun invoke() {
        repo.settingsDataSource.data.updateSuspend(command = InitNukeAction())
        repo.localDataSource.data.updateSuspend(command = ConfigNukeAction())
    }
}
