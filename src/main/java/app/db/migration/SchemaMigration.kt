package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base class for a database schema migration step.
 *
 * Each migration subclass represents a schema version transition from [startVersion] to [endVersion],
 * and must implement the [migrate] method to define the corresponding SQL statements.
 */
abstract class SchemaMigration(
    val startVersion: Int,
    val endVersion: Int,
) {
    /**
     * Executes the SQL statements necessary to perform this migration.
     *
     * @param db The writable database to apply schema changes to.
     */
    abstract fun migrate(db: SupportSQLiteDatabase)
}
