/*
 * Keeps five boolean feature flags in a Preferences DataStore: reads come out as flows of nullable
 * booleans, and writes go through small setter objects passed to edit, each touching one key. The
 * setters and the nuke action take their keys from the companion, so a key renamed there changes
 * what both sides use.
 */
package app.config.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ConfigLocalDataSource @Inject constructor(
    val dataStore: DataStore<Preferences>
) {
    // The store under the name that the init repository's suspend steps read.
    val data: DataStore<Preferences> get() = dataStore
    companion object {
        val updateAvailableKey = booleanPreferencesKey("keyIsUpdateAvailable")
        val shiftPrefKey = booleanPreferencesKey("keyIsShiftPrefEnabled")
        val leaveFeatureKey = booleanPreferencesKey("keyIsLeaveFeatureEnabled")
        val slotFeatureKey = booleanPreferencesKey("keyIsSlotFeatureEnabled")
        val timesheetFeatureKey = booleanPreferencesKey("keyIsTimesheetFeatureEnabled")
    }

    /**
     * Each getter builds a new flow on every access; it yields null until the key has been
     * written, and emits again whenever any key in the store changes.
     */
    val updateAvailable get() = dataStore.data.catch(ConfigReadErrorHandler()).map { it[updateAvailableKey] }
    val shiftPrefEnabled get() = dataStore.data.catch(ConfigReadErrorHandler()).map { it[shiftPrefKey] }
    val leaveFeatureEnabled get() = dataStore.data.catch(ConfigReadErrorHandler()).map { it[leaveFeatureKey] }
    val slotFeatureEnabled get() = dataStore.data.catch(ConfigReadErrorHandler()).map { it[slotFeatureKey] }
    val isTimesheetFeatureEnabled get() = dataStore.data.catch(ConfigReadErrorHandler()).map { it[timesheetFeatureKey] }

    suspend fun setUpdateAvailable(isEnabled: Boolean) = dataStore.edit(ConfigUpdateAvailableSetter(isEnabled))
    /**
     * A null argument is written as false rather than removing the key, so afterwards the matching
     * flow reports false, not null.
     */
    suspend fun setShiftPrefEnable(isEnabled: Boolean?) = dataStore.edit(ConfigShiftPrefSetter(isEnabled ?: false))
    suspend fun setIsLeaveFeatureEnabled(isEnabled: Boolean?) = dataStore.edit(ConfigLeaveFeatureSetter(isEnabled ?: false))
    suspend fun setIsSlotFeatureEnabled(isEnabled: Boolean?) = dataStore.edit(ConfigSlotFeatureSetter(isEnabled ?: false))
    suspend fun setIsTimesheetFeatureEnabled(isEnabled: Boolean?) = dataStore.edit(ConfigTimesheetFeatureSetter(isEnabled ?: false))
    suspend fun nukeConfig() = dataStore.edit(ConfigNukeAction())
}
