// Stand-in for Firebase Analytics (not served by Maven Central): not the real SDK. It keeps the
// events it is given in memory, so the app's analytics calls run and can be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        // The event is only kept in memory, while the real SDK sends it to Analytics.
        events.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
