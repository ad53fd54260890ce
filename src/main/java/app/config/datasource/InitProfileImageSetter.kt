/*
 * Holds one string and writes it into the preferences passed to each run, for example inside a
 * DataStore edit.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit action that stores the given string under InitLocalDataSource.profileImageKey.
 */
internal class InitProfileImageSetter(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        // Replaces any earlier value stored under the key.
        editor[InitLocalDataSource.profileImageKey] = value
    }
}
