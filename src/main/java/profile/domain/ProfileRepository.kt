/*
 * Exposes the profile fetch as a flow of ApiResult around ProfileResponseModel.
 */
package profile.domain

import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

/** The user's profile (GET profile). */
interface ProfileRepository {
    fun getProfile(): Flow<ApiResult<ProfileResponseModel>>
}
