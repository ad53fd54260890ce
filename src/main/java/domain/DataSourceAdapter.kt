package domain

import data.repo.DataSourceHolder

/** The config store (feature flags) as the view models reach it: localDataSource.preferences. */
class DataSourceAdapter(val localDataSource: DataSourceHolder)
