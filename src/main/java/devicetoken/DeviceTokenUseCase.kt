package devicetoken

import repository.NotificationsRepository

/** Registers this device's push token with the server (PUT device-info). */
class DeviceTokenUseCase(val repository: NotificationsRepository)
