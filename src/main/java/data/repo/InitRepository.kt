/*
 * Groups the remote init API, two local stores, the locale manager, an ApiCaller and a dispatcher,
 * which the invoke-style init classes read from.
 */
package data.repo

import app.config.datasource.ConfigLocalDataSource
import app.config.datasource.InitApi
import app.config.datasource.InitLocalDataSource
import app.locale.LocaleManager
import kotlinx.coroutines.CoroutineDispatcher
import network.response.ApiCaller

class InitRepository(
    val dispatcher: CoroutineDispatcher,
    val initRemoteDataSource: InitApi,
    val settingsDataSource: InitLocalDataSource,
    val localDataSource: ConfigLocalDataSource,
    val languageStore: LocaleManager,
    val apiCaller: ApiCaller,
)
