/*
 * Turns a preferences flow into a flow of the value under TokenPreferences.ACCESS_TOKEN_KEY; each
 * collect starts a new upstream collection.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to its stored access token.
class TokenFlow(private val dataFlow: Flow<Preferences>) : Flow<String?> {
    private class TokenFlowCollector(private val flow: FlowCollector<String?>) : FlowCollector<Preferences> {
        /**
         * Yields null when unset; unchanged values are re-emitted whenever other keys change.
         */
        override suspend fun emit(value: Preferences) = flow.emit(value[TokenPreferences.ACCESS_TOKEN_KEY])
    }

    override suspend fun collect(collector: FlowCollector<String?>) = dataFlow.collect(TokenFlowCollector(collector))
}
