/*
 * Reads the settings data as a flow, maps it through TimeZoneFlow, and returns only its first
 * emission.
 */
package data.repo

import app.config.datasource.TimeZoneFlow
import kotlinx.coroutines.flow.first
import preferences.asFlowSuspend

class FetchTimeZoneSuspend(private val repo: InitRepository) {
    suspend operator fun invoke() =
        TimeZoneFlow(repo.settingsDataSource.data.asFlowSuspend()).first()
}
