/*
 * Use case holding a HomeMapper, adding nothing beyond BaseUseCase.
 */
package home

import app.home.HomeMapper
import app.monitor.BaseUseCase

class HomeSummaryUseCase(val homeMapper: HomeMapper) :
    BaseUseCase() {}
