package auth.login.usecase

import app.monitor.BaseUseCase
import app.repository.DeviceRepository
import auth.api.AuthRepository
import login.mapping.LoginMapper

/**
 * LoginFlow reads loginMapper from here to map each upstream result.
 */
class LoginUseCase(val loginMapper: LoginMapper, val loginRepository: AuthRepository, val deviceRepository: DeviceRepository) : BaseUseCase(0)
