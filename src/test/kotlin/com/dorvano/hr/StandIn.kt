/*
 * Shared setup for every test that launches the app against a BackendServer. freshInstallAt must
 * run before any activity starts, since it resets state that outlives one test. saveSession then
 * logs in over HTTP the way an earlier run of the app would have, and writes the result where the
 * app looks at start-up. post is the raw HTTP helper that saveSession uses, and the two
 * ComposeTestRule extensions are polling conditions the tests wait on.
 */
package com.dorvano.hr

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.config.datasource.HrPreferencesStore
import app.config.datasource.TokenPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import storage.AppDataStore.dataStore
import stubs.backend.BackendServer

/**
 * Test helpers shared by the tests that start the app against the backend stand-in.
 * A fresh install pointed at the stand-in: its base URL set, notifications allowed, and the
 * preferences store (which lives as long as the process) emptied. It runs in its default process,
 * as on a device (WorkManager runs work only there; Robolectric leaves the process name unset), and
 * has a WorkManager of its own, made from its configuration (WorkManager's singleton too outlives a test).
 */
fun Application.freshInstallAt(server: BackendServer) {
    // Both Robolectric's process name and applicationInfo's are set, so either source reports the
    // default process.
    ShadowApplication.setProcessName(packageName)
    applicationInfo.processName = packageName
    // The cast requires the Application to implement Configuration.Provider; the new
    // WorkManagerImpl replaces any instance left by an earlier test.
    WorkManagerImpl.setDelegate(WorkManagerImpl(this, (this as Configuration.Provider).workManagerConfiguration))
    HrPreferencesStore(this).put(server.baseUrl, "KeyBaseUrl")
    shadowOf(this).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // Clearing the DataStore removes the access token, so no session carries over from a previous
    // test.
    runBlocking { dataStore.edit { it.clear() } }
}

/** Logs in at the stand-in and stores the token and language as a past login left them. */
fun Application.saveSession(server: BackendServer, username: String, password: String): String {
    // Two steps: the username and password yield an idToken, which is then exchanged, with role
    // 100, for the access token.
    val idToken = server.post("auth/login", JSONObject().put("username", username).put("password", password)).getString("idToken")
    val token = server.post("auth/token", JSONObject().put("idToken", idToken).put("role", 100)).getString("accessToken")
    runBlocking { dataStore.edit { it[TokenPreferences.ACCESS_TOKEN_KEY] = token } }
    // Stored as en; tests that overwrite it with another language expect the activity to restart.
    HrPreferencesStore(this).put("en", "language")
    return token
}

/** POSTs a JSON body to the stand-in, as another client would, and answers its "data". */
fun BackendServer.post(path: String, body: JSONObject, accessToken: String? = null): JSONObject = OkHttpClient().newCall(
    Request.Builder().url(baseUrl + path).post(body.toString().toRequestBody("application/json".toMediaType()))
        .apply { accessToken?.let { header("access_token", it) } }.build()
).execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }

/** The bottom bar's home tab is selected only on home_route. */
fun ComposeTestRule.homeTabSelected(app: Application) =
    onAllNodes(hasContentDescription(app.getString(R.string.home)) and isSelected()).fetchSemanticsNodes().isNotEmpty()

/** Waits (10 s at most) until a node, merged or not, shows [text]. */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
