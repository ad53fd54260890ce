/*
 * Writes the captured access token into preferences during an edit, replacing any earlier value.
 */
package app.config.datasource

import androidx.datastore.preferences.core.MutablePreferences

class SaveAccessTokenAction(private val accessToken: String) {
    fun invoke(editor: MutablePreferences) {
        editor[TokenPreferences.ACCESS_TOKEN_KEY] = accessToken
    }
}
