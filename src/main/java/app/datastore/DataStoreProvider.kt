package app.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** Resolves the file that backs the preferences store named by [holder]. */
class DataStoreProvider(private val context: Context, private val holder: DataStoreHolder) :
    () -> File {
    /**
     * With the holder's name this resolves to datastore/hrPreferencesDataStore.preferences_pb
     * under the app's files directory.
     */
    override fun invoke(): File = context.dataStoreFile("${holder.dataStoreName}.preferences_pb")
}
