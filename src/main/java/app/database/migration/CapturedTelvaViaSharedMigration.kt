/*
 * Adds the isShared flag to CapturedTelvaVia; the NOT NULL column needs a default, so existing
 * rows all start shared (1).
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CapturedTelvaViaSharedMigration(
    from: Int,
    to: Int
) : Migration(from, to) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            "ALTER TABLE CapturedTelvaVia ADD COLUMN isShared INTEGER NOT NULL DEFAULT 1"
        )
    }
}
