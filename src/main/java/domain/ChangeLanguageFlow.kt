package domain

import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.response.ApiResult

/** Maps each change-language result through the use case's mapper. */
fun ChangeLanguageFlow(upstream: Flow<ApiResult<ChangeLanguageResponseModel>>, useCase: ChangeLanguageUseCase) =
    upstream.map { useCase.mapper.mapResult(it) }
