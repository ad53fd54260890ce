package domain

import data.repo.DataSourceHolder

/** The config store (feature flags) as the view models reach it: localDataSource.source. */
class DataSourceAdapter(val localDataSource: DataSourceHolder)
