/*
 * Moves the database to a new schema in one pass. It flattens each CapturedTelvaVia row's front
 * and back image and their OCR results into columns of a rebuilt CapturedTelvaVia, and it drops
 * and recreates the cache, owner, company and department tables empty. For synchronized users it
 * keeps up to five users viewed most in the last three months, copying their records and
 * departments into new tables, while all view history moves to ViewedSynchronizedUser. Tables
 * whose data is kept are read before they are dropped, and new_CapturedTelvaVia is renamed only
 * once the old name is free, so statement order matters.
 */
package app.database.migration

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Calendar
import java.util.TimeZone

class TelvaViaSyncSchemaMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(
    startVersion,
    endVersion
) {

    /**
     * Every DROP TABLE here lacks IF EXISTS, so each dropped table must exist at startVersion or
     * SQLite throws and Room aborts the migration.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // The caller cache is not copied: the table is rebuilt with its new columns and starts
        // empty.
        database.execSQL("DROP TABLE TelvaViaCallerCache")

        database.execSQL(
            """
                CREATE TABLE TelvaViaCallerCache (
                    id TEXT PRIMARY KEY NOT NULL,
                    personId TEXT NOT NULL,
                    companyName TEXT,
                    departmentName TEXT,
                    lastName TEXT,
                    firstName TEXT,
                    tel TEXT,
                    secondTel TEXT,
                    mobile TEXT,
                    lastUpdateTimeAsString TEXT
                )
            """
        )

        // Builds the replacement under a temporary name, with each image and its OCR result
        // flattened into front_image_ and back_image_ prefixed columns; the front image columns
        // are NOT NULL and the back ones nullable, so a row may lack a back image but not a front
        // one.
        database.execSQL(
            """
                CREATE TABLE new_CapturedTelvaVia (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    firstLanguage TEXT NOT NULL,
                    secondLanguage TEXT NOT NULL,
                    mode TEXT NOT NULL,
                    source TEXT NOT NULL,
                    front_image_id TEXT NOT NULL,
                    front_image_filePath TEXT NOT NULL,
                    front_image_imageStatus TEXT NOT NULL,
                    front_image_ocrStatus TEXT NOT NULL,
                    front_image_ocr_result_id TEXT,
                    front_image_ocr_result_rotationAngle INTEGER,
                    front_image_ocr_result_fullName TEXT,
                    front_image_ocr_result_companyName TEXT,
                    front_image_ocr_result_departmentTitle TEXT,
                    front_image_ocr_result_lastName TEXT,
                    front_image_ocr_result_firstName TEXT,
                    front_image_ocr_result_tel TEXT,
                    front_image_ocr_result_email TEXT,
                    front_image_ocr_result_fax TEXT,
                    front_image_ocr_result_address TEXT,
                    front_image_ocr_result_mobile TEXT,
                    front_image_ocr_result_url TEXT,
                    back_image_id TEXT,
                    back_image_filePath TEXT,
                    back_image_imageStatus TEXT,
                    back_image_ocrStatus TEXT,
                    back_image_ocr_result_id TEXT,
                    back_image_ocr_result_rotationAngle INTEGER,
                    back_image_ocr_result_fullName TEXT,
                    back_image_ocr_result_companyName TEXT,
                    back_image_ocr_result_departmentTitle TEXT,
                    back_image_ocr_result_lastName TEXT,
                    back_image_ocr_result_firstName TEXT,
                    back_image_ocr_result_tel TEXT,
                    back_image_ocr_result_email TEXT,
                    back_image_ocr_result_fax TEXT,
                    back_image_ocr_result_address TEXT,
                    back_image_ocr_result_mobile TEXT,
                    back_image_ocr_result_url TEXT
                )
            """
        )

        // The indexes already carry the final table's name, and SQLite keeps them attached through
        // the rename below. A UNIQUE index treats NULLs as distinct, so any number of rows without
        // a back image or OCR result are allowed.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_CapturedTelvaVia_front_image_id ON new_CapturedTelvaVia (front_image_id)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_CapturedTelvaVia_back_image_id ON new_CapturedTelvaVia (back_image_id)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_CapturedTelvaVia_front_image_ocr_result_id ON new_CapturedTelvaVia (front_image_ocr_result_id)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_CapturedTelvaVia_back_image_ocr_result_id ON new_CapturedTelvaVia (back_image_ocr_result_id)")

        // Each old row is joined to its front and back CapturedImage, and each image to its
        // OcrResult, through the ids in frontImage, backImage and ocrResult. With LEFT JOIN a
        // missing back image or OCR result just yields NULLs, but a missing front image would put
        // NULL into the NOT NULL front_image_ columns and fail the insert. Two fields are renamed
        // on the way: departmentName becomes departmentTitle and addressFull becomes address. The
        // old id is copied, so entries keep their ids.
        database.execSQL(
            """
            INSERT INTO new_CapturedTelvaVia (
                id,
                firstLanguage,
                secondLanguage,
                mode,
                source,
                front_image_id,
                front_image_filePath,
                front_image_imageStatus,
                front_image_ocrStatus,
                front_image_ocr_result_id,
                front_image_ocr_result_rotationAngle,
                front_image_ocr_result_fullName,
                front_image_ocr_result_companyName,
                front_image_ocr_result_departmentTitle,
                front_image_ocr_result_lastName,
                front_image_ocr_result_firstName,
                front_image_ocr_result_tel,
                front_image_ocr_result_email,
                front_image_ocr_result_fax,
                front_image_ocr_result_address,
                front_image_ocr_result_mobile,
                front_image_ocr_result_url,
                back_image_id,
                back_image_filePath,
                back_image_imageStatus,
                back_image_ocrStatus,
                back_image_ocr_result_id,
                back_image_ocr_result_rotationAngle,
                back_image_ocr_result_fullName,
                back_image_ocr_result_companyName,
                back_image_ocr_result_departmentTitle,
                back_image_ocr_result_lastName,
                back_image_ocr_result_firstName,
                back_image_ocr_result_tel,
                back_image_ocr_result_email,
                back_image_ocr_result_fax,
                back_image_ocr_result_address,
                back_image_ocr_result_mobile,
                back_image_ocr_result_url
            )
            SELECT
                CapturedTelvaVia.id,
                firstLanguage,
                secondLanguage,
                mode,
                source,
                FrontImage.id,
                FrontImage.filePath,
                FrontImage.imageStatus,
                FrontImage.ocrStatus,
                FrontImageOcrResult.id,
                FrontImageOcrResult.rotationAngle,
                FrontImageOcrResult.fullName,
                FrontImageOcrResult.companyName,
                FrontImageOcrResult.departmentName,
                FrontImageOcrResult.lastName,
                FrontImageOcrResult.firstName,
                FrontImageOcrResult.tel,
                FrontImageOcrResult.email,
                FrontImageOcrResult.fax,
                FrontImageOcrResult.addressFull,
                FrontImageOcrResult.mobile,
                FrontImageOcrResult.url,
                BackImage.id,
                BackImage.filePath,
                BackImage.imageStatus,
                BackImage.ocrStatus,
                BackImageOcrResult.id,
                BackImageOcrResult.rotationAngle,
                BackImageOcrResult.fullName,
                BackImageOcrResult.companyName,
                BackImageOcrResult.departmentName,
                BackImageOcrResult.lastName,
                BackImageOcrResult.firstName,
                BackImageOcrResult.tel,
                BackImageOcrResult.email,
                BackImageOcrResult.fax,
                BackImageOcrResult.addressFull,
                BackImageOcrResult.mobile,
                BackImageOcrResult.url
            FROM
                CapturedTelvaVia
            LEFT JOIN CapturedImage AS FrontImage
                ON FrontImage.id = CapturedTelvaVia.frontImage
            LEFT JOIN OcrResult AS FrontImageOcrResult
                ON FrontImageOcrResult.id = FrontImage.ocrResult
            LEFT JOIN CapturedImage AS BackImage
                ON BackImage.id = CapturedTelvaVia.backImage
            LEFT JOIN OcrResult AS BackImageOcrResult
                ON BackImageOcrResult.id = BackImage.ocrResult
        """
        )

        // drop Tables
        database.execSQL("DROP TABLE CapturedTelvaVia")
        // CapturedImage and OcrResult can go only after the INSERT above has read them; their data
        // now lives in the flattened columns.
        database.execSQL("DROP TABLE CapturedImage")
        database.execSQL("DROP TABLE OcrResult")

        // The rename must follow the DROP, because the CapturedTelvaVia name has to be free.
        database.execSQL("ALTER TABLE new_CapturedTelvaVia RENAME TO CapturedTelvaVia")

        // Sync rows are not copied; TelvaViaSync starts empty with the new columns.
        database.execSQL("DROP TABLE TelvaViaSync")
        // create TelvaViaSync
        database.execSQL(
            """
            CREATE TABLE TelvaViaSync (
                id TEXT PRIMARY KEY NOT NULL,
                personId TEXT,
                companyId TEXT,
                ownerId TEXT,
                entryStatus TEXT NOT NULL,
                lastUpdateTime TEXT NOT NULL,
                exchangeDate TEXT,
                companyName TEXT,
                companyNameReading TEXT,
                departmentName TEXT,
                title TEXT,
                lastName TEXT,
                firstName TEXT,
                lastNameReading TEXT,
                firstNameReading TEXT,
                tel TEXT,
                secondTel TEXT,
                email TEXT,
                mobile TEXT,
                url TEXT,
                groupKey TEXT,
                isEcardExchanged INTEGER NOT NULL,
                telForSearch TEXT,
                secondTelForSearch TEXT,
                mobileForSearch TEXT,
                forwardMatchNameForSearch TEXT,
                partialMatchCompanyForSearch TEXT,
                address_postalCode TEXT,
                address_prefecture TEXT,
                address_city TEXT,
                address_street TEXT,
                address_building TEXT
            )
        """
        )
        // Plain, non-unique indexes for lookups by entryStatus and by ownerId.
        database.execSQL("CREATE INDEX index_TelvaViaSync_entryStatus ON TelvaViaSync(entryStatus)")
        database.execSQL("CREATE INDEX index_TelvaViaSync_ownerId ON TelvaViaSync(ownerId)")


        // recreate OwnerSync and CompanySync
        database.execSQL("DROP TABLE OwnerSync")
        // Owner and company rows are not carried over; OwnerSync here and CompanySync below come
        // back empty with their new columns.
        database.execSQL(
            """
            CREATE TABLE OwnerSync (
                id TEXT NOT NULL, 
                name TEXT NOT NULL, 
                email TEXT NOT NULL, 
                subEmail TEXT, 
                companyId TEXT NOT NULL, 
                departmentId TEXT NOT NULL, 
                PRIMARY KEY(id)
            )
        """
        )
        database.execSQL("DROP TABLE CompanySync")
        database.execSQL(
            """
            CREATE TABLE CompanySync (
                id TEXT PRIMARY KEY NOT NULL,
                name TEXT NOT NULL,
                domainName TEXT,
                country TEXT
            )
        """
        )
        // create BelongingDepartment
        database.execSQL("DROP TABLE BelongingDepartment")
        // BelongingDepartment is likewise dropped and rebuilt empty.
        database.execSQL(
            """
            CREATE TABLE BelongingDepartment (
                id TEXT PRIMARY KEY NOT NULL,
                name TEXT NOT NULL,
                implicit INTEGER NOT NULL
            )
        """
        )

        // create SynchronizedUser
        database.execSQL(
            """
            CREATE TABLE SynchronizedUser (
                `id` TEXT PRIMARY KEY NOT NULL,
                `name` TEXT NOT NULL, 
                `email` TEXT NOT NULL, 
                `belongingDepartmentId` TEXT NOT NULL, 
                `lastImageUpdateTime` TEXT, 
                `isSyncCompleted` INTEGER NOT NULL, 
                `userProfilePhoneNumberForSearch` TEXT, 
                `userProfileCellPhoneNumberForSearch` TEXT, 
                `userProfilePrivateCellPhoneNumberForSearch` TEXT, 
                `userProfileExtensionNumberForSearch` TEXT, 
                `user_profile_tel_phoneNumber` TEXT, 
                `user_profile_tel_cellPhoneNumber` TEXT, 
                `user_profile_tel_privateCellPhoneNumber` TEXT, 
                `user_profile_tel_extensionNumber` TEXT, 
                `user_profile_career_departmentName` TEXT, 
                `user_profile_career_title` TEXT, 
                `user_callable_status_isCallable` INTEGER, 
                `user_callable_status_unCallableStatus` TEXT
            )
        """
        )
        // One index per ForSearch phone column, so lookups by any of the four numbers can use an
        // index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfilePhoneNumberForSearch` ON SynchronizedUser(userProfilePhoneNumberForSearch)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfileCellPhoneNumberForSearch` ON SynchronizedUser(userProfileCellPhoneNumberForSearch)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfilePrivateCellPhoneNumberForSearch` ON SynchronizedUser(userProfilePrivateCellPhoneNumberForSearch)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfileExtensionNumberForSearch` ON SynchronizedUser(userProfileExtensionNumberForSearch)")

        // Create SynchronizedUserBelongingDepartment
        database.execSQL("""
            CREATE TABLE SynchronizedUserBelongingDepartment (
                departmentId TEXT PRIMARY KEY NOT NULL,
                name TEXT NOT NULL
            )
        """)

        // Cutoff for recent views: now in UTC moved back three months. Calendar clamps the day
        // when needed, so a run on day 31 of a month gives the last day of a shorter target month.
        // Its timeInMillis is compared with created, so the cut assumes created holds epoch
        // milliseconds.
        val threeMonthsFewer = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            add(Calendar.MONTH, -3)
        }

        // SynchronizedUser
        var userIds = mutableListOf<String>()
        // Kept outside the try so the finally block can close whatever the query returned; it
        // stays null if the query itself throws.
        var cursor: Cursor? = null

        try {
            // Picks up to five users viewed most since the cutoff: rows are grouped per user and
            // the groups sorted by view count, so a user with 7 recent views comes before one with
            // 3. Ties have no defined order, so among equal counts SQLite decides who takes the
            // last places.
            cursor = database.query("""
                SELECT * 
                FROM ViewedSynchronizedUserRecord 
                WHERE created > ${threeMonthsFewer.timeInMillis} 
                GROUP BY user 
                ORDER BY COUNT(*) DESC 
                LIMIT 5
            """)

            // With no rows nothing is read and userIds stays empty; the finally block closes the
            // cursor in either branch.
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
            } else {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if there is no user column; the catch below
                    // swallows that and any query error, leaving userIds with whatever was read
                    // before, possibly nothing.
                    val userId = cursor.getString(cursor.getColumnIndexOrThrow("user"))
                    userIds.add(userId)
                }
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        // No recent viewers means nothing is copied: the old record tables are dropped and
        // SynchronizedUser and SynchronizedUserBelongingDepartment stay empty.
        if (userIds.isEmpty()) {
            database.execSQL("DROP TABLE SynchronizedUserRecord")
            database.execSQL("DROP TABLE SynchronizedUserBelongingDepartmentRecord")
        } else {
            // Both inserts share one transaction so they commit or roll back together.
            database.beginTransaction()
            try {


                // Copies only the chosen users, renaming columns to the new layout, e.g.
                // belongingDepartment to belongingDepartmentId and userProfilePhoneNumber to
                // user_profile_tel_phoneNumber. The id list is built as quoted literals: ids u1
                // and u2 give WHERE id IN ('u1','u2').
                database.execSQL("""
            INSERT INTO SynchronizedUser (
                id,
                name,
                email,
                belongingDepartmentId,
                lastImageUpdateTime,
                isSyncCompleted,
                userProfilePhoneNumberForSearch,
                userProfileCellPhoneNumberForSearch,
                userProfilePrivateCellPhoneNumberForSearch,
                userProfileExtensionNumberForSearch,
                user_profile_tel_phoneNumber,
                user_profile_tel_cellPhoneNumber,
                user_profile_tel_privateCellPhoneNumber,
                user_profile_tel_extensionNumber,
                user_profile_career_departmentName,
                user_profile_career_title,
                user_callable_status_isCallable,
                user_callable_status_unCallableStatus
            )
            SELECT
                id,
                name,
                email,
                belongingDepartment,
                lastImageUpdateTime,
                isSyncCompleted,
                userProfilePhoneNumberForSearch,
                userProfileCellPhoneNumberForSearch,
                userProfilePrivateCellPhoneNumberForSearch,
                userProfileExtensionNumberForSearch,
                userProfilePhoneNumber,
                userProfileCellPhoneNumber,
                userProfilePrivateCellPhoneNumber,
                userProfileExtensionNumber,
                userProfileCareerDepartmentName,
                userProfileCareerTitle,
                isTwilioCallable,
                twilioUnCallableStatus
            FROM SynchronizedUserRecord
            WHERE id IN (${userIds.joinToString(",") { userId -> "'${userId}'" }})
        """)

                // Insert into SynchronizedUserBelongingDepartment
                database.execSQL("""
            INSERT OR IGNORE INTO SynchronizedUserBelongingDepartment (
                departmentId,
                name
            )
            SELECT
                departmentId,
                name
            FROM SynchronizedUserBelongingDepartmentRecord
            WHERE departmentId IN (
                SELECT belongingDepartmentId 
                FROM SynchronizedUser 
            )
        """)
                // Reached only if both inserts succeeded. The department insert must run after the
                // user insert, since it keeps just departments whose id appears in
                // SynchronizedUser.belongingDepartmentId, and INSERT OR IGNORE skips rows whose
                // departmentId already exists under the primary key.
                database.setTransactionSuccessful()
            } catch (e: Exception) {

            } finally {
                // Without setTransactionSuccessful, endTransaction rolls both inserts back; the
                // caught exception is not rethrown, so the migration goes on.
                database.endTransaction()
            }
            // The record tables are dropped whether or not the copy committed.
            database.execSQL("DROP TABLE SynchronizedUserRecord")
            database.execSQL("DROP TABLE SynchronizedUserBelongingDepartmentRecord")
        }

        // ViewedSynchronizedUser
        database.execSQL("""
            CREATE TABLE ViewedSynchronizedUser (
                `viewed_synchronized_user_record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `userId` TEXT NOT NULL, 
                `created` INTEGER NOT NULL
            )
        """)
        // Non-unique index for lookups of views by userId.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedSynchronizedUser_userId` ON ViewedSynchronizedUser(userId)")

        // Every view row is moved, not only the last three months, with user renamed to userId;
        // the key column is filled by AUTOINCREMENT rather than copied.
        database.execSQL("""
            INSERT INTO ViewedSynchronizedUser (userId, created)
            SELECT user, created FROM ViewedSynchronizedUserRecord
        """)
        // Dropped only here, after both the top-five query and this copy have read it.
        database.execSQL("DROP TABLE ViewedSynchronizedUserRecord")

        // Nothing from SynchronizedMe is copied; Me starts empty with its new columns.
        database.execSQL("DROP TABLE SynchronizedMe")
        database.execSQL("""
            CREATE TABLE Me (
                id TEXT NOT NULL, 
                name TEXT NOT NULL, 
                email TEXT NOT NULL, 
                companyId TEXT NOT NULL, 
                companyName TEXT NOT NULL, 
                companyDomainName TEXT, 
                companyCountry TEXT NOT NULL, 
                belongingDepartmentId TEXT NOT NULL, 
                belongingDepartmentName TEXT NOT NULL, 
                userProfileCareerDepartmentName TEXT, 
                userProfileCareerTitle TEXT, 
                edition TEXT, 
                lastImageUpdateTimeString TEXT,
                PRIMARY KEY(id)
            )
        """)

        // These two tables are removed, and this migration creates nothing in their place.
        database.execSQL("DROP TABLE SyncedUser")
        database.execSQL("DROP TABLE FollowStatus")
    }

}
