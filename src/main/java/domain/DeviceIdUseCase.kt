package domain

import app.repository.StringLoader

/** The device id sent with the push registration. */
class DeviceIdUseCase(val provider: StringLoader)
