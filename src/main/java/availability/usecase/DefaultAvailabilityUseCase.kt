/*
 * Declares an empty use case that adds nothing to BaseUseCase.
 */
package availability.usecase

import app.monitor.BaseUseCase

class DefaultAvailabilityUseCase: BaseUseCase() {

}
