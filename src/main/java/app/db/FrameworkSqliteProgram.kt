/*
 * Wraps an Android SQLiteProgram behind the app's SqliteProgram interface, forwarding every bind
 * and close to the delegate; the final overrides keep subclasses from altering binding.
 */
package app.db

import android.database.sqlite.SQLiteProgram
import app.sqlite.SqliteProgram

open class FrameworkSqliteProgram(val delegate: SQLiteProgram) :
    SqliteProgram {
        final override fun bindNull(index: Int) = delegate.bindNull(index)

        /**
         * Unlike the other binds, bindLong takes the value first, so it swaps the order when
         * forwarding.
         */
        final override fun bindLong(
                value: Long,
                index: Int
        ) = delegate.bindLong(index, value)

        final override fun bindDouble(
                index: Int,
                value: Double
        ) = delegate.bindDouble(index, value)

        final override fun bindString(
                index: Int,
                value: String
        ) = delegate.bindString(index, value)

        final override fun bindBlob(
                index: Int,
                value: ByteArray
        ) = delegate.bindBlob(index, value)

        final override fun close() = delegate.close()
    }
