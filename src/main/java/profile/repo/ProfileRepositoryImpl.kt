/*
 * Exposes the profile fetch as a Flow of ApiResult, built by apiFlow from the ProfileApi call
 * together with the injected ApiCaller. flowOn runs that upstream work on the injected dispatcher.
 */
package profile.repo

import common.apiFlow

import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import network.response.ApiCaller
import network.response.ApiResult

import profile.api.ProfileApi

import profile.domain.ProfileRepository

class ProfileRepositoryImpl(
    private val safeCaller: ApiCaller,
    private val profileDataSource: ProfileApi,
    private val dispatcher: CoroutineDispatcher
) : ProfileRepository {
    /**
     * flowOn changes only the context of the upstream apiFlow; collectors keep their own context.
     */
    override fun getProfile(): Flow<ApiResult<ProfileResponseModel>> =
        apiFlow(safeCaller) {
            profileDataSource.fetchProfile()
        }.flowOn(
        dispatcher
    )
}
