package auth.api

import app.auth.LoginRequestModel
import app.auth.TokenRequestModel
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

/**
 * Every call except clearSession returns a flow of ApiResult; its payload may be null even when a
 * result arrives.
 */
interface AuthRepository {
    fun switchRole(): Flow<ApiResult<TokenResponseModel>>
    fun logout(): Flow<ApiResult<TokenResponseModel>>
    fun getTokenData(defaultLanguage: String, request: TokenRequestModel?): Flow<ApiResult<TokenResponseModel>>
    fun sendUserLoginData(defaultLanguage: String, request: LoginRequestModel?): Flow<ApiResult<LoginResponseModel>>
    suspend fun clearSession()
}
