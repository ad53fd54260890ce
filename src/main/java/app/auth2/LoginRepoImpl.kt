/*
 * Implements the authentication repository by wrapping each remote call in apiFlow with the shared
 * apiCaller and moving it onto the injected dispatcher with flowOn. sendUserLoginData and
 * getTokenData call the two login endpoints. Their then blocks record the role count or save the
 * returned access token. switchRole saves its token the same way. logout only calls the server,
 * and clearSession wipes the stored token separately.
 */
package app.auth2

import app.auth.LoginRequestModel
import app.auth.TokenRequestModel
import app.config.datasource.HrPreferencesStore
import app.config.datasource.TokenPreferences
import auth.api.AuthRepository
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.apiFlow
import extensions.then
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import network.response.ApiCaller
import network.response.ApiResult
import remote.ApiService
import pelterex.PelteRexStore

/**
 * flowOn moves the upstream remote call and the then block onto dispatcher, while collectors keep
 * their own context.
 */
class LoginRepoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val remoteSource: ApiService,
    private val tokenStore: TokenPreferences,
    private val preferences: HrPreferencesStore,
    private val apiCaller: ApiCaller
) : AuthRepository {
    override fun switchRole(): Flow<ApiResult<TokenResponseModel>> = apiFlow(apiCaller) {
        remoteSource.switchRole()
    }.then { tokenResponse ->
        tokenResponse?.data?.accessToken?.let { accessToken ->
            tokenStore.save(accessToken)
            PelteRexStore.setTokenUpdated(true)
        }
    }.flowOn(dispatcher)

    override fun logout(): Flow<ApiResult<TokenResponseModel>> = apiFlow(apiCaller) {
        // The stored token is not cleared here, so callers must also call clearSession.
        remoteSource.logout()
    }.flowOn(dispatcher)

    override suspend fun clearSession() {
        withContext(dispatcher) {
            tokenStore.nukeToken()
        }
    }

    override fun sendUserLoginData(
        defaultLanguage: String,
        request: LoginRequestModel?
    ): Flow<ApiResult<LoginResponseModel>> = apiFlow(apiCaller) {
        remoteSource.login(defaultLanguage, request)
    }.then { loginResponse ->
        FirebaseCrashlytics.getInstance().setCustomKey("user_partial_logged_in", true)
        // A null response or roles list stores 0, and two roles store 2.
        preferences.put(loginResponse?.data?.roles?.size ?: 0, "KEY_USER_ROLES")
    }.flowOn(dispatcher)

    override fun getTokenData(
        defaultLanguage: String,
        request: TokenRequestModel?
    ): Flow<ApiResult<TokenResponseModel>> = apiFlow(apiCaller) {
        remoteSource.loginWithCode(defaultLanguage, request)
    }.then { tokenResponse ->
        tokenResponse?.data?.accessToken?.let { accessToken ->
            FirebaseCrashlytics.getInstance().setCustomKey("user_full_logged_in", true)
            tokenStore.save(accessToken)
            PelteRexStore.setTokenUpdated(true)
        }
    }.flowOn(dispatcher)
}
