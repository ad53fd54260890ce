/*
 * Maps every result the daily-working-hours repository emits through InitResponseMapper.mapResult
 * to InitResultData, one output per emission.
 */
package shared

import documents.DailyWorkingHoursRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.InitResponseMapper
import network.response.ApiResult
import result.model.InitResultData

/** The init data that carries the user's daily working hours. */
class UserPreferenceUseCase(
    private val documentRepository: DailyWorkingHoursRepository,
    private val mapper: InitResponseMapper,
) {
    /**
     * params carries nothing, so callers pass Unit.
     */
    operator fun invoke(params: Unit): Flow<ApiResult<InitResultData?>> =
        documentRepository.getDailyWorkingHours().map { mapper.mapResult(it) }
}
