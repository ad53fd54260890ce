/*
 * Reads the stored zone id on every call and falls back to the device zone's id when that read
 * yields null.
 */
package timezone

import data.repo.FetchTimeZoneSuspend
import data.repo.InitRepository
import java.util.TimeZone

/** The user's time zone as init stored it (the device's zone until init has run). */
class TimeZoneProvider(private val repository: InitRepository) {
    suspend fun getTimeZone(): String = FetchTimeZoneSuspend(repository)() ?: TimeZone.getDefault().id
}
