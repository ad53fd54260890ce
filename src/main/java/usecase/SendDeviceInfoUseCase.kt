/*
 * A single operator call that forwards the request to NotificationsRepository.sendDeviceInfo and
 * returns its result.
 */
package usecase

import repository.NotificationsRepository
import device.DeviceInfoRequestModel

/** Sends the device's push token to the backend (the repository skips it when logged out). */
class SendDeviceInfoUseCase(private val notificationsRepository: NotificationsRepository) {
    suspend operator fun invoke(deviceInfo: DeviceInfoRequestModel) = notificationsRepository.sendDeviceInfo(deviceInfo)
}
