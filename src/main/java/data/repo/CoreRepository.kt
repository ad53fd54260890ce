/*
 * Bundles a token preferences source with a coroutine dispatcher for callers.
 */
package data.repo

import app.config.datasource.TokenPreferences
import kotlinx.coroutines.CoroutineDispatcher

class CoreRepository(
    val tokenLocalDataSource: TokenPreferences,
    val dispatcher: CoroutineDispatcher,
)
