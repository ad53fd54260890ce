/*
 * Sets the shift preference flag to the given value when run as a DataStore edit transform.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

internal class ConfigShiftPrefSetter(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        editor[ConfigLocalDataSource.shiftPrefKey] = value
    }
}
