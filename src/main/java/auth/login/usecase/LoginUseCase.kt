package auth.login.usecase

import app.monitor.BaseUseCase
import app.repository.DeviceRepository
import auth.api.AuthRepository
import login.mapping.LoginMapper

/**
 * LoginFlow reads loginService from here to map each upstream result.
 */
class LoginUseCase(val loginService: LoginMapper, val loginRepository: AuthRepository, val deviceRepository: DeviceRepository) : BaseUseCase(0)
