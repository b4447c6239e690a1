package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TelvaViaResignedMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(
    startVersion,
    endVersion
) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // The default is required for NOT NULL, so every existing TelvaViaSync row starts as not
        // resigned (0).
        database.execSQL(
            "ALTER TABLE TelvaViaSync ADD COLUMN isResigned INTEGER NOT NULL DEFAULT 0"
        )
    }


}
