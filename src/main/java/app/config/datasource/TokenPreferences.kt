package app.config.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class TokenPreferences(val dataStore: DataStore<Preferences>) {
    companion object {
        /**
         * Both token actions use this key, so renaming the string leaves tokens already stored
         * unreachable.
         */
        val ACCESS_TOKEN_KEY = stringPreferencesKey("keyAccessToken")
    }

}
