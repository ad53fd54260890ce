/*
 * Exposes home data as a Flow of ApiResult-wrapped response models.
 */
package app.home2

import com.dorvano.gthome.data.model.HomeResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

interface HomeDataSource {

    fun fetchHome(): Flow<ApiResult<HomeResponseModel>>
}
