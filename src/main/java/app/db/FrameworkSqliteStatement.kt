/*
 * Extends the program wrapper with insert and update/delete execution, passing the same
 * SQLiteStatement as both delegate and statement.
 */
package app.db

import android.database.sqlite.SQLiteStatement
import app.sqlite.SqliteStatement

class FrameworkSqliteStatement(val statement: SQLiteStatement) :
    FrameworkSqliteProgram(
        statement
    ), SqliteStatement {
        override fun executeInsert() = statement.executeInsert()

        override fun executeUpdateDelete() = statement.executeUpdateDelete()
    }
