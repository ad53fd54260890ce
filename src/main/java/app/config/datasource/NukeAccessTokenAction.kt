/*
 * Removes the stored access token inside a preferences edit.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

class NukeAccessTokenAction {
    fun invoke(editor: MutablePreferences) {
        editor.remove(TokenPreferences.ACCESS_TOKEN_KEY)
    }
}
