/*
 * Holds one ConfigLocalDataSource, exposed read-only as the preferences property.
 */
package data.repo

import app.config.datasource.ConfigLocalDataSource

class DataSourceHolder(val preferences: ConfigLocalDataSource)
