package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** Supplies no migrations for the preferences store. */
object NoMigrations : (Context) -> List<DataMigration<Preferences>> {
    /**
     * Ignores the context; the store starts with no migrations to run.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
