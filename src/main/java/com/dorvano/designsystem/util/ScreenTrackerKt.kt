package com.dorvano.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.locale.Logger
import app.providers.DataProviders

@Composable
public fun TrackScreen(screenName: String, logger: Logger = DataProviders.LocalLogger.current) {
    // Reports the screen once when it enters the composition
    DisposableEffect(Unit) {
        // The key is Unit, so a new screenName does not log again; only re-entering the
        // composition does.
        logger.logScreenView(screenName)
        EmptyDisposable()
    }
}
