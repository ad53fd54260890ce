/*
 * Delegates clearing to a NukeInitSuspend built over the repository, invoked once per call.
 */
package domain

import data.repo.InitRepository
import data.repo.NukeInitSuspend

/** Clears what init stored: photo, time zone and feature flags. */
class ConfigUseCase(private val repository: InitRepository) {
    suspend fun clearConfig() = NukeInitSuspend(repository)()
}
