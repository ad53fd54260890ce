package domain

import app.repository.DeviceRepository

/** The device id sent with the push registration. */
class DeviceIdUseCase(val provider: DeviceRepository)
