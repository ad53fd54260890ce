/*
 * Shows a snackbar on the app state's host, suspending until it is dismissed or times out.
 */
package app.ui.main

import androidx.compose.material3.SnackbarDuration

suspend fun showSnackbarSuspend(appState: HrAppState, message: String, duration: SnackbarDuration) {
    appState.snackbarHostState.showSnackbar(
        message = message,
        duration = duration
    )
}
