/*
 * Adds two nullable TEXT columns to CapturedTelvaVia for the front and back image's original file
 * path; existing rows get NULL in both.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ImageOriginalFilePathMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(
    startVersion,
    endVersion
) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            """ALTER TABLE CapturedTelvaVia ADD COLUMN front_image_originalFilePath TEXT;"""
        )

        // SQLite's ALTER TABLE adds only one column per statement, so each side needs its own
        // call.
        database.execSQL(
            """ALTER TABLE CapturedTelvaVia ADD COLUMN back_image_originalFilePath TEXT;"""
        )

    }
}
