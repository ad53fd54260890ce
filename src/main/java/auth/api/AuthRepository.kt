package auth.api

import app.auth.LoginRequestModel
import app.auth.TokenRequestModel
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

/**
 * Every call except logout returns a flow of ApiResult, and its payload may be null even when a
 * result arrives.
 */
interface AuthRepository {
    fun tokenFlow(): Flow<ApiResult<TokenResponseModel?>>
    fun refreshTokenFlow(): Flow<ApiResult<TokenResponseModel?>>
    fun loginWithCode(verificationCode: String, params: TokenRequestModel): Flow<ApiResult<TokenResponseModel?>>
    fun login(userName: String, params: LoginRequestModel): Flow<ApiResult<LoginResponseModel?>>
    suspend fun logout()
}
