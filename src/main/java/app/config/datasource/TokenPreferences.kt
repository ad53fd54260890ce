/*
 * Stores and clears the access token in a preferences DataStore by passing an action's invoke to
 * updateSuspend, which applies it as the edit.
 */
package app.config.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import preferences.updateSuspend

class TokenPreferences(val dataStore: DataStore<Preferences>) {
    // The store under the name that the session check reads.
    val data: DataStore<Preferences> get() = dataStore
    suspend fun save(accessToken: String) = dataStore.updateSuspend(SaveAccessTokenAction(accessToken)::invoke)

    suspend fun nukeToken() = dataStore.updateSuspend(NukeAccessTokenAction()::invoke)

    companion object {
        // Saving and removal both use this one key, so nukeToken clears exactly what save wrote.
        val ACCESS_TOKEN_KEY = stringPreferencesKey("keyAccessToken")
    }

}
