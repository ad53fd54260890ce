package home

import app.home.HomeMapper
import app.home2.HomeDataSource
import app.monitor.BaseUseCase

/**
 * Exposes the mapper as homeMapper, which HomeFlow uses to map results.
 */
class HomeUseCase(
    val homeMapper: HomeMapper,
    val homeRepository: HomeDataSource
) : BaseUseCase() {}
