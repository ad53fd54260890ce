/*
 * Reads the stored time zone by invoking FetchTimeZoneSuspend over the init repository.
 */
package repository

import data.repo.FetchTimeZoneSuspend
import data.repo.InitRepository

/** The user's time zone, as init stored it. */
class TimeZoneRepository(private val repository: InitRepository) {
    suspend fun getTimeZone() = FetchTimeZoneSuspend(repository)()
}
