// Stand-in for Firebase Remote Config (not served by Maven Central): not the real SDK. It holds the
// defaults the app gives it (AppComponent parses them from R.xml.remote_config_defaults); the
// "server" side is what a test puts there with setServerValue (nothing unless a test does), and
// fetchAndActivate makes those values the active ones; a getter answers the active value, else the
// default. Only the members the app uses.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val server = HashMap<String, String>()
    private val active = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // The settings are only kept to be read back. fetchAndActivate ignores the minimum fetch
        // interval, whereas the real SDK keeps serving cached values within that interval.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> = synchronized(this) {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        Tasks.forResult(null)
    }

    /** Sets (or, with null, removes) a value the Remote Config server holds for [key]; a test's call. */
    fun setServerValue(key: String, value: String?) {
        synchronized(this) { if (value == null) server.remove(key) else server.put(key, value) }
    }

    /** Fetches the server's values and activates them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != server
        active.clear()
        active.putAll(server)
        Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L
    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 43200L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchIntervalInSeconds = duration }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
