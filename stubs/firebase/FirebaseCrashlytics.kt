// Stand-in for Firebase Crashlytics (not served by Maven Central): not the real SDK. It keeps the
// custom keys it is given in memory, so the app's calls run and can be read back.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val customKeys: MutableMap<String, Any?> = mutableMapOf()

    fun setCustomKey(key: String, value: Boolean) {
        // The key is only stored here, while real Crashlytics attaches it to crash reports.
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
