/*
 * Implements AuthRepository without calling a server. Each request method reads a stored response
 * from storage by key, wraps it as a successful retrofit Response, and passes that block with api
 * to apiFlow. flowOn then runs the flow's upstream work on dispatcher. Request arguments and
 * language are ignored, so repeated calls return the same stored data.
 */
package app.login.fake

import app.auth.LoginRequestModel
import app.auth.TokenRequestModel
import app.locale.CommonUtils
import auth.api.AuthRepository
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

internal class FakeLoginRepo(
	@JvmField val dispatcher: CoroutineDispatcher,
	@JvmField val api: ApiCaller,
	@JvmField val storage: CommonUtils,
) : AuthRepository {

	/**
	 * switchRole, logout and getTokenData all read the same token_response entry, so they return
	 * identical token data.
	 */
	override fun switchRole(): Flow<ApiResult<TokenResponseModel>> {
		return apiFlow<TokenResponseModel>(api) {
			val response = storage.loadApiResponse(TokenResponseModel::class.java, "token_response")
			Response.success(response)
		}.flowOn(dispatcher)
	}

	override fun logout(): Flow<ApiResult<TokenResponseModel>> {
		return apiFlow<TokenResponseModel>(api) {
			val response = storage.loadApiResponse(TokenResponseModel::class.java, "token_response")
			Response.success(response)
		}.flowOn(dispatcher)
	}

	/**
	 * No session state is kept here, so there is nothing to clear.
	 */
	override suspend fun clearSession() {

	}

	override fun sendUserLoginData(
		defaultLanguage: String,
		request: LoginRequestModel?,
	): Flow<ApiResult<LoginResponseModel>> {
		// Only this method reads login_response; the request and defaultLanguage values never
		// reach the loaded data.
		return apiFlow<LoginResponseModel>(api) {
			val response = storage.loadApiResponse(LoginResponseModel::class.java, "login_response")
			Response.success(response)
		}.flowOn(dispatcher)
	}

	override fun getTokenData(
		defaultLanguage: String,
		request: TokenRequestModel?,
	): Flow<ApiResult<TokenResponseModel>> {
		return apiFlow<TokenResponseModel>(api) {
			val response = storage.loadApiResponse(TokenResponseModel::class.java, "token_response")
			Response.success(response)
		}.flowOn(dispatcher)
	}

}
