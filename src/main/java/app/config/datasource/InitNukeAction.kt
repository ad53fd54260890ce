/*
 * Removes both init keys in one edit, so the profile image and time zone flows then read null.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

internal class InitNukeAction : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        editor.remove(InitLocalDataSource.profileImageKey)
        editor.remove(InitLocalDataSource.timeZoneKey)
    }
}
