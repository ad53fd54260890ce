/*
 * Handles an error from reading the preferences flow; it takes the collector and the error as
 * arguments, the same shape as a Flow.catch action.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an I/O error; anything else is rethrown.
internal class ConfigReadErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            throwable.printStackTrace()
            // Emitting empty preferences keeps the flow running, so every key reads as null
            // instead of the collector failing.
            flow.emit(emptyPreferences())
        } else
            throw throwable
    }
}
