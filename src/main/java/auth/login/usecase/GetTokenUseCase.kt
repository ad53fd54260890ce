package auth.login.usecase

import app.monitor.BaseUseCase
import app.repository.DeviceRepository
import auth.api.AuthRepository
import login.mapping.TokenResultMapper

/**
 * GetTokenFlow reads tokenResultMapper from here to map each upstream result.
 */
class GetTokenUseCase(val tokenResultMapper: TokenResultMapper, val loginRepository: AuthRepository, val deviceRepository: DeviceRepository) : BaseUseCase(0)
