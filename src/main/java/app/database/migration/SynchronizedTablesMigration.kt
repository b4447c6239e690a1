/*
 * Performs a Room schema migration that moves recent user data into new tables, rebuilds two
 * existing tables and removes the old ones. migrate first runs the three
 * SynchronizedRecordMigrations steps with a cutoff three months before now, inside a try that
 * reports and swallows any failure. It then creates an empty SynchronizedMe and rebuilds
 * TelvaViaSync and OcrResult by creating, copying, dropping and renaming. Finally it drops seven
 * old tables. Everything after the try runs even if the copy failed, so the schema still reaches
 * its new form while recent-user data may be partly or wholly absent.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException

import java.util.Calendar

/**
 * Room migration that copies recently viewed users into the Synchronized* tables, rebuilds
 * TelvaViaSync and OcrResult, then drops the old user tables.
 */
class SynchronizedTablesMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    /**
     * Statements outside the try are unguarded, so any of them throwing propagates out of migrate;
     * only the three copy steps have their failures absorbed.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // add steps back three calendar months, rolling the year back when needed and clamping the
        // day to the target month's length. The three copy methods read the result as epoch
        // milliseconds for their cutoff.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -3)
        }
        // If a step throws, the later ones are skipped. For example, a failure in
        // migrateSynchronizedUsers means migrateViewedSynchronizedUsers never runs and its table
        // is not created, while the department table and any rows already inserted stay as they
        // are.
        try {
            SynchronizedRecordMigrations.migrateBelongingDepartments(database, calendar)
            SynchronizedRecordMigrations.migrateSynchronizedUsers(database, calendar)
            SynchronizedRecordMigrations.migrateViewedSynchronizedUsers(database, calendar)
        } catch (e: Exception) {
            // The failure is wrapped with a fixed message and e, then only reported and not
            // rethrown, so migrate carries on.
            val exception = AnonymizedException.create("Failed to migration for viewed user", e)
            // A second try keeps any Throwable raised while reporting from escaping the migration.
            try {
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (ignored: Throwable) {
                // Failures while reporting are ignored
            }
        }
        // SynchronizedMe is created with no rows, since nothing in this migration fills it.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `SynchronizedMe` (
                `name` TEXT NOT NULL,
                `email` TEXT NOT NULL,
                `companyId` TEXT NOT NULL,
                `companyName` TEXT NOT NULL,
                `companyDomainName` TEXT,
                `companyCountry` TEXT NOT NULL,
                `belongingDepartmentId` TEXT NOT NULL,
                `belongingDepartmentName` TEXT NOT NULL,
                `userProfileCareerDepartmentName` TEXT,
                `userProfileCareerTitle` TEXT,
                `edition` TEXT,
                `lastImageUpdateTimeString` TEXT,
                `id` TEXT PRIMARY KEY
            )
        """
        )
        // Without IF NOT EXISTS, an existing TelvaViaSync_new makes this throw. The new table adds
        // telForSearch, secondTelForSearch and mobileForSearch, and its owner reference cascades
        // updates and deletes from OwnerSync.
        database.execSQL(
            """
            CREATE TABLE TelvaViaSync_new (
                `personId` TEXT,
                `companyId` TEXT,
                `owner` TEXT REFERENCES `OwnerSync`(`id`) ON UPDATE CASCADE ON DELETE CASCADE,
                `entryStatus` TEXT NOT NULL,
                `lastUpdateTime` TEXT NOT NULL,
                `exchangeDate` INTEGER,
                `companyName` TEXT,
                `companyNameReading` TEXT,
                `departmentName` TEXT,
                `title` TEXT,
                `lastName` TEXT,
                `firstName` TEXT,
                `lastNameReading` TEXT,
                `firstNameReading` TEXT,
                `tel` TEXT,
                `secondTel` TEXT,
                `email` TEXT,
                `mobile` TEXT,
                `url` TEXT,
                `address` TEXT,
                `groupKey` TEXT,
                `forwardMatchSearchString` TEXT,
                `partialMatchSearchString` TEXT,
                `isEcardExchanged` BOOLEAN NOT NULL DEFAULT 0,
                `telForSearch` TEXT,
                `secondTelForSearch` TEXT,
                `mobileForSearch` TEXT,
                `id` TEXT PRIMARY KEY
            )
        """
        )
        // Index names share one schema namespace, so the old names must be dropped before they are
        // reused on TelvaViaSync_new. Without IF EXISTS, any absent index makes the migration
        // throw. Indexes stay attached to the table through the rename.
        database.execSQL("DROP INDEX `index_departmentName_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_email_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_entryStatus_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_exchangeDate_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_forwardMatchSearchString_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_mobile_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_owner_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_partialMatchSearchString_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_secondTel_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_tel_on_TelvaViaSync`")
        database.execSQL("DROP INDEX `index_title_on_TelvaViaSync`")
        // The fourteen indexes carry TelvaViaSync names while sitting on TelvaViaSync_new, so they
        // match the table after the rename; eleven replace the ones just dropped and the three
        // ForSearch ones are new.
        database.execSQL("CREATE INDEX `index_departmentName_on_TelvaViaSync` ON `TelvaViaSync_new` (`departmentName`)")
        database.execSQL("CREATE INDEX `index_email_on_TelvaViaSync` ON `TelvaViaSync_new` (`email`)")
        database.execSQL("CREATE INDEX `index_entryStatus_on_TelvaViaSync` ON `TelvaViaSync_new` (`entryStatus`)")
        database.execSQL("CREATE INDEX `index_exchangeDate_on_TelvaViaSync` ON `TelvaViaSync_new` (`exchangeDate`)")
        database.execSQL("CREATE INDEX `index_forwardMatchSearchString_on_TelvaViaSync` ON `TelvaViaSync_new` (`forwardMatchSearchString`)")
        database.execSQL("CREATE INDEX `index_mobileForSearch_on_TelvaViaSync` ON `TelvaViaSync_new` (`mobileForSearch`)")
        database.execSQL("CREATE INDEX `index_mobile_on_TelvaViaSync` ON `TelvaViaSync_new` (`mobile`)")
        database.execSQL("CREATE INDEX `index_owner_on_TelvaViaSync` ON `TelvaViaSync_new` (`owner`)")
        database.execSQL("CREATE INDEX `index_partialMatchSearchString_on_TelvaViaSync` ON `TelvaViaSync_new` (`partialMatchSearchString`)")
        database.execSQL("CREATE INDEX `index_secondTelForSearch_on_TelvaViaSync` ON `TelvaViaSync_new` (`secondTelForSearch`)")
        database.execSQL("CREATE INDEX `index_secondTel_on_TelvaViaSync` ON `TelvaViaSync_new` (`secondTel`)")
        database.execSQL("CREATE INDEX `index_telForSearch_on_TelvaViaSync` ON `TelvaViaSync_new` (`telForSearch`)")
        database.execSQL("CREATE INDEX `index_tel_on_TelvaViaSync` ON `TelvaViaSync_new` (`tel`)")
        database.execSQL("CREATE INDEX `index_title_on_TelvaViaSync` ON `TelvaViaSync_new` (`title`)")
        // Positional insert: the SELECT order must match the TelvaViaSync_new column order exactly.
        // The three ForSearch columns start as NULL.
        database.execSQL(
            """
            INSERT INTO TelvaViaSync_new
            SELECT
                `personId`,
                `companyId`,
                `owner`,
                `entryStatus`,
                `lastUpdateTime`,
                `exchangeDate`,
                `companyName`,
                `companyNameReading`,
                `departmentName`,
                `title`,
                `lastName`,
                `firstName`,
                `lastNameReading`,
                `firstNameReading`, 
                `tel`,
                `secondTel`,
                `email`,
                `mobile`,
                `url`,
                `address`,
                `groupKey`,
                `forwardMatchSearchString`,
                `partialMatchSearchString`,
                `isEcardExchanged`,
                NULL, /* telForSearch */
                NULL, /* secondTelForSearch */
                NULL, /* mobileForSearch */
                `id`
            FROM TelvaViaSync
        """
        )
        // The old table is dropped only after its rows are copied, and before the rename, because
        // the target name must be free.
        database.execSQL("DROP TABLE TelvaViaSync")
        database.execSQL("ALTER TABLE TelvaViaSync_new RENAME TO TelvaViaSync")
        // id is filled from the old immediateOcrId column; email is declared but not in the insert
        // below, so it starts NULL in every row.
        database.execSQL(
            """
            CREATE TABLE `OcrResult_new` (
                `id` TEXT PRIMARY KEY,
                `rotationAngle` INTEGER NOT NULL,
                `fullName` TEXT,
                `companyName` TEXT,
                `departmentName` TEXT,
                `lastName` TEXT,
                `firstName` TEXT,
                `tel` TEXT,
                `email` TEXT,
                `fax` TEXT,
                `addressFull` TEXT,
                `mobile` TEXT,
                `url` TEXT
            )
        """
        )
        // With an explicit column list, the names here and the SELECT entries match pairwise
        // rather than by declared table order. Two old rows sharing an immediateOcrId would break
        // the primary key, and since this is outside the try the whole migration would fail.
        database.execSQL(
            """
            INSERT INTO OcrResult_new (
                `id`,
                `rotationAngle`,
                `fullName`,
                `companyName`,
                `departmentName`,
                `lastName`,
                `firstName`,
                `tel`,
                `fax`,
                `addressFull`,
                `mobile`,
                `url`
            )
            SELECT
                `immediateOcrId`,
                `rotationAngle`,
                `fullName`,
                `companyName`,
                `departmentName`,
                `lastName`,
                `firstName`,
                `tel`,
                `fax`,
                `addressFull`,
                `mobile`,
                `url`
            FROM OcrResult
        """
        )
        // Same drop-before-rename order as for TelvaViaSync.
        database.execSQL("DROP TABLE OcrResult")
        database.execSQL("ALTER TABLE OcrResult_new RENAME TO OcrResult")
        // These drops run whether or not the copy steps succeeded. Without IF EXISTS, any table
        // already missing makes migrate throw.
        database.execSQL("DROP TABLE ViewedUser")
        database.execSQL("DROP TABLE User")
        database.execSQL("DROP TABLE BelongingCompany")
        database.execSQL("DROP TABLE UserProfileTel")
        database.execSQL("DROP TABLE UserProfileCareer")
        database.execSQL("DROP TABLE CallableStatus")
        database.execSQL(
            "DROP TABLE UserBelongingDepartment"
        )
    }
}
