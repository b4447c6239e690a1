/*
 * Copies the users viewed after a cutoff time, their main departments and their view records from
 * the User, BelongingDepartment and ViewedUser tables into three new Synchronized* tables. Each
 * method creates its table and indexes, then fills the table with one INSERT ... SELECT. That
 * SELECT keeps only ViewedUser rows whose created value is greater than calendar.time.time, the
 * calendar's instant in epoch milliseconds. The methods follow the table references: user rows
 * point at department rows and view rows point at user rows. So departments, then users, then
 * views are migrated in that order.
 */
package app.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase

import java.util.Calendar

import kotlin.text.trimIndent as dedent

object SynchronizedRecordMigrations {
    /**
     * Copies only the main departments of users who have a view after the cutoff; departments that
     * no such user belongs to are not copied.
     */
    fun migrateBelongingDepartments(database: SupportSQLiteDatabase, calendar: Calendar) {
        // departmentId is the primary key, so two rows with the same id in the insert below fail
        // the statement; IF NOT EXISTS lets an existing table pass, and any rows already in it can
        // collide the same way.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `SynchronizedUserBelongingDepartmentRecord` (
                `name` TEXT NOT NULL,
                `departmentId` TEXT PRIMARY KEY
            )
        """
        )
        // Unlike the table, the index has no IF NOT EXISTS, so an index of this name already in
        // the schema makes execSQL throw and the insert below never runs.
        database.execSQL(
            "CREATE INDEX `index_name_on_SynchronizedUserBelongingDepartmentRecord` ON `SynchronizedUserBelongingDepartmentRecord` (`name`)"
        )
        // The comma join with this WHERE yields one row per matching view, user and department.
        // DISTINCT collapses repeats, so two recent views of one user, or two viewed users in one
        // department, give a single department row. The test is strictly greater: with cutoff
        // 1000, views created at 1000 and 1001 leave only the 1001 view counting.
        database.execSQL(
            """
                INSERT INTO `SynchronizedUserBelongingDepartmentRecord` (
                    departmentId,
                    name
                )
                SELECT
                    DISTINCT `BelongingDepartment`.id,
                    `BelongingDepartment`.name
                FROM
                    `BelongingDepartment`, `User`, `ViewedUser`
                WHERE
                    `ViewedUser`.created > ${calendar.time.time}
                AND
                    `ViewedUser`.user = `User`.id
                AND
                    `BelongingDepartment`.id = `User`.mainDepartment
            """.dedent()
        )
    }

    /**
     * belongingDepartment takes User.mainDepartment, which points at a departmentId copied by
     * migrateBelongingDepartments, so that method has to run before this one.
     */
    fun migrateSynchronizedUsers(database: SupportSQLiteDatabase, calendar: Calendar) {
        // isSyncCompleted defaults to 0 and the four ForSearch columns have no default, so every
        // row from the insert below starts unsynced with NULL search fields.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `SynchronizedUserRecord` (
                `name` TEXT NOT NULL,
                `email` TEXT NOT NULL,
                `belongingDepartment` TEXT NOT NULL REFERENCES `SynchronizedUserBelongingDepartmentRecord`(`departmentId`) ON UPDATE CASCADE ON DELETE CASCADE,
                `lastImageUpdateTime` TEXT,
                `userProfilePhoneNumber` TEXT,
                `userProfileCellPhoneNumber` TEXT,
                `userProfilePrivateCellPhoneNumber` TEXT,
                `userProfileExtensionNumber` TEXT,
                `userProfileCareerDepartmentName` TEXT,
                `userProfileCareerTitle` TEXT,
                `isTwilioCallable` BOOLEAN NOT NULL,
                `twilioUnCallableStatus` TEXT,
                `isSyncCompleted` BOOLEAN NOT NULL DEFAULT 0,
                `userProfilePhoneNumberForSearch` TEXT,
                `userProfileCellPhoneNumberForSearch` TEXT,
                `userProfilePrivateCellPhoneNumberForSearch` TEXT,
                `userProfileExtensionNumberForSearch` TEXT,
                `id` TEXT PRIMARY KEY
            )
        """
        )
        // Fourteen single-column indexes follow, none with IF NOT EXISTS, so any one of them
        // already existing throws and the insert is skipped.
        database.execSQL("CREATE INDEX `index_belongingDepartment_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`belongingDepartment`)")
        database.execSQL("CREATE INDEX `index_email_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`email`)")
        database.execSQL("CREATE INDEX `index_isSyncCompleted_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`isSyncCompleted`)")
        database.execSQL("CREATE INDEX `index_name_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`name`)")
        database.execSQL("CREATE INDEX `index_userProfileCareerDepartmentName_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileCareerDepartmentName`)")
        database.execSQL("CREATE INDEX `index_userProfileCareerTitle_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileCareerTitle`)")
        database.execSQL("CREATE INDEX `index_userProfileCellPhoneNumberForSearch_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileCellPhoneNumberForSearch`)")
        database.execSQL("CREATE INDEX `index_userProfileCellPhoneNumber_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileCellPhoneNumber`)")
        database.execSQL("CREATE INDEX `index_userProfileExtensionNumberForSearch_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileExtensionNumberForSearch`)")
        database.execSQL("CREATE INDEX `index_userProfileExtensionNumber_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfileExtensionNumber`)")
        database.execSQL("CREATE INDEX `index_userProfilePhoneNumberForSearch_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfilePhoneNumberForSearch`)")
        database.execSQL(
            "CREATE INDEX `index_userProfilePhoneNumber_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfilePhoneNumber`)"
        )
        database.execSQL(
            "CREATE INDEX `index_userProfilePrivateCellPhoneNumberForSearch_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfilePrivateCellPhoneNumberForSearch`)"
        )
        database.execSQL(
            "CREATE INDEX `index_userProfilePrivateCellPhoneNumber_on_SynchronizedUserRecord` ON `SynchronizedUserRecord` (`userProfilePrivateCellPhoneNumber`)"
        )
        // The LEFT OUTER JOINs keep users lacking a tel, career or callable-status row, filling
        // those columns with NULL. IFNULL turns a missing isCallable into 0 so the NOT NULL
        // isTwilioCallable column accepts it. The WHERE on ViewedUser.created drops users with no
        // view, since their joined created is NULL and fails the comparison. A user viewed three
        // times after the cutoff joins to three rows, which DISTINCT reduces to one when they are
        // otherwise equal, keeping the id primary key unique.
        database.execSQL(
            """
                INSERT INTO `SynchronizedUserRecord` (
                    id,
                    name,
                    email,
                    belongingDepartment,
                    lastImageUpdateTime,
                    userProfilePhoneNumber,
                    userProfileCellPhoneNumber,
                    userProfilePrivateCellPhoneNumber,
                    userProfileExtensionNumber,
                    userProfileCareerDepartmentName,
                    userProfileCareerTitle,
                    isTwilioCallable,
                    twilioUnCallableStatus
                )
                SELECT
                    DISTINCT `User`.id,
                    `User`.name,
                    `User`.email,
                    `User`.mainDepartment,
                    `User`.lastImageUpdateTime,
                    `UserProfileTel`.phoneNumber,
                    `UserProfileTel`.cellPhoneNumber,
                    `UserProfileTel`.privateCellPhoneNumber,
                    `UserProfileTel`.extensionNumber,
                    `UserProfileCareer`.departmentName,
                    `UserProfileCareer`.title,
                    IFNULL(`CallableStatus`.isCallable, 0),
                    IFNULL(`CallableStatus`.unCallableStatus, null)
                FROM
                    `User`
                LEFT OUTER JOIN
                    `UserProfileTel`
                    ON `UserProfileTel`.id = `User`.userProfileTel
                LEFT OUTER JOIN
                    `UserProfileCareer`
                    ON `UserProfileCareer`.id = `User`.mainUserProfileCareer
                LEFT OUTER JOIN
                    `CallableStatus`
                    ON `CallableStatus`.id = `User`.twilioCallableStatus
                LEFT OUTER JOIN
                    `ViewedUser`
                    ON `ViewedUser`.user = `User`.id
                WHERE
                    `ViewedUser`.created > ${calendar.time.time}
            """.dedent()
        )
    }

    /**
     * Applies the same created > cutoff test as migrateSynchronizedUsers, so both keep the same
     * time window.
     */
    fun migrateViewedSynchronizedUsers(database: SupportSQLiteDatabase, calendar: Calendar) {
        // No primary key or unique constraint, so each view becomes its own row.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `ViewedSynchronizedUserRecord` (
                `user` TEXT NOT NULL REFERENCES `SynchronizedUserRecord`(`id`) ON UPDATE CASCADE ON DELETE CASCADE,
                `created` INTEGER NOT NULL
            )
        """
        )
        database.execSQL(
            "CREATE INDEX `index_created_on_ViewedSynchronizedUserRecord` ON `ViewedSynchronizedUserRecord` (`created`)"
        )
        // No DISTINCT here: three views of one user after the cutoff become three rows, while
        // migrateSynchronizedUsers stores that user once.
        database.execSQL(
            """
                INSERT INTO `ViewedSynchronizedUserRecord` (
                    user,
                    created
                )
                SELECT
                    user,
                    created
                FROM
                    `ViewedUser`
                WHERE
                    `ViewedUser`.created > ${calendar.time.time}
            """.dedent()
        )
    }
}
