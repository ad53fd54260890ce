/*
 * Removes all five config flags in one edit, so each config flow reads null afterwards; keys not
 * listed here, including the init keys, stay untouched.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

internal class ConfigNukeAction : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        editor.remove(ConfigLocalDataSource.updateAvailableKey)
        editor.remove(ConfigLocalDataSource.shiftPrefKey)
        editor.remove(ConfigLocalDataSource.leaveFeatureKey)
        editor.remove(ConfigLocalDataSource.slotFeatureKey)
        editor.remove(ConfigLocalDataSource.timesheetFeatureKey)
    }
}
