/*
 * Implements the concrete Room database for WelrerioDatabase: it creates, drops, checks and clears
 * ten SQLite tables and hands out one lazily built DAO object per getter. Room drives the flow
 * through createOpenHelper. Its RoomOpenHelper.Delegate builds the tables on a fresh file and
 * drops them on destructive migration. It compares each table's live shape with an expected
 * TableInfo after creation or migration, and on open it records the database and starts the
 * invalidation tracker. The CREATE statements, the onValidateSchema blocks, the drop list, the
 * clear list and the tracker's table list all name the same ten tables and must change together.
 * The identity hash written into room_master_table must equal the one given to RoomOpenHelper, or
 * opening the database fails.
 */
package com.welrerio.data.local.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.telvavia.db.TelvaViaCallerCacheDao
import app.telvavia.db.TelvaViaCallerCacheDaoImpl
import app.telvavia.db.TelvaViaSyncDao_Impl
import app.telvavia.db.CapturedTelvaViaDaoImpl
import app.telvavia.db.CardSyncFlow
import app.telvavia.db.MeDao
import app.telvavia.db.ItemWriteRepository
import app.telvavia.db.MeDaoImpl
import app.telvavia.db.MeDaoImpl2
import app.telvavia.db.OcrStatusUpdater
import app.telvavia.db.SyncLogDao
import app.telvavia.db.SynchronizedUserDao
import app.telvavia.db.SynchronizedUserDao2
import app.telvavia.db.UserBelongingDepartmentDao
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Subclass of WelrerioDatabase that supplies the open helper, the invalidation tracker,
 * whole-database clearing and the DAO getters. The suppressions silence unchecked-cast and
 * deprecation warnings for the whole class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class WelrerioDatabase_Impl : WelrerioDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, which by default synchronizes its first evaluation. At most
   * one DAO object per field is built, even if several threads call a getter at once, and nothing
   * is built until the matching getter first runs. Every DAO receives this database instance as
   * its only constructor argument.
   */
  private val _telvaViaCallerCacheDao: Lazy<TelvaViaCallerCacheDaoImpl> = lazy {
    TelvaViaCallerCacheDaoImpl(this)
  }

  /**
   * Holds a TelvaViaSyncDao_Impl despite the field name; getContactDao returns this instance.
   */
  private val _capturedTelvaViaDao: Lazy<TelvaViaSyncDao_Impl> = lazy {
    TelvaViaSyncDao_Impl(this)
  }

  /**
   * Holds a CapturedTelvaViaDaoImpl; getCompanyDao returns this instance.
   */
  private val _telvaViaSyncDao: Lazy<CapturedTelvaViaDaoImpl> = lazy {
    CapturedTelvaViaDaoImpl(this)
  }

  /**
   * Only getPersonnelDao reads this field, so its MeDaoImpl is first built on that getter's first
   * call and reused for the life of this database object.
   */
  private val _ownerSyncDao: Lazy<MeDaoImpl> = lazy {
    MeDaoImpl(this)
  }

  /**
   * Only getTranscriptionDao reads this field, and the SynchronizedUserDao2 it builds is handed
   * out typed as SynchronizedUserDao.
   */
  private val _synchronizedUserDao: Lazy<SynchronizedUserDao2> = lazy {
    SynchronizedUserDao2(this)
  }

  /**
   * Only getTagDao reads this field, and the ItemWriteRepository it builds is handed out typed as
   * UserBelongingDepartmentDao.
   */
  private val _companySyncDao: Lazy<ItemWriteRepository> = lazy {
    ItemWriteRepository(this)
  }

  /**
   * Only getExchangeDao reads this field, and the MeDaoImpl2 it builds is handed out typed as
   * SyncLogDao.
   */
  private val _meDao: Lazy<MeDaoImpl2> = lazy {
    MeDaoImpl2(this)
  }

  /**
   * Room calls this while the database object is being initialised to get the
   * SupportSQLiteOpenHelper that every later read and write goes through. The Delegate holds the
   * schema-specific steps, and RoomOpenHelper decides whether to create, migrate or just open by
   * comparing the file's stored version and identity hash with the values given here.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number passed to the Delegate is the schema version that RoomOpenHelper compares with
    // the version stored in the SQLite file. If the stored version is lower, migrations or a
    // destructive rebuild run. If the file is new, createAllTables runs.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(949000) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // migration, and always inside the open helper's transaction. IF NOT EXISTS means a table
      // that survived a drop keeps its old shape, which onValidateSchema would then reject.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column order, types and NOT NULL flags must match the TelvaViaCallerCache block in
        // onValidateSchema exactly. Any difference makes validation fail on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TelvaViaCallerCache` (`id` TEXT NOT NULL, `personId` TEXT NOT NULL, `companyName` TEXT, `departmentName` TEXT, `lastName` TEXT, `firstName` TEXT, `tel` TEXT, `secondTel` TEXT, `mobile` TEXT, `lastUpdateTimeAsString` TEXT, PRIMARY KEY(`id`))")
        // The front_image_ and back_image_ prefixes hold two embedded image records, each with a
        // nested ocr_result. The front group's id, filePath, imageStatus and ocrStatus are NOT
        // NULL, but every back_ column is nullable, so a row without a back image stores NULL in
        // all of them. The id column is AUTOINCREMENT, so SQLite never reuses a deleted id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CapturedTelvaVia` (`firstLanguage` TEXT NOT NULL, `secondLanguage` TEXT NOT NULL, `mode` TEXT NOT NULL, `source` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `front_image_id` TEXT NOT NULL, `front_image_filePath` TEXT NOT NULL, `front_image_originalFilePath` TEXT, `front_image_imageStatus` TEXT NOT NULL, `front_image_ocrStatus` TEXT NOT NULL, `front_image_ocr_result_id` TEXT, `front_image_ocr_result_rotationAngle` INTEGER, `front_image_ocr_result_fullName` TEXT, `front_image_ocr_result_companyName` TEXT, `front_image_ocr_result_departmentTitle` TEXT, `front_image_ocr_result_lastName` TEXT, `front_image_ocr_result_firstName` TEXT, `front_image_ocr_result_tel` TEXT, `front_image_ocr_result_email` TEXT, `front_image_ocr_result_fax` TEXT, `front_image_ocr_result_address` TEXT, `front_image_ocr_result_mobile` TEXT, `front_image_ocr_result_url` TEXT, `back_image_id` TEXT, `back_image_filePath` TEXT, `back_image_originalFilePath` TEXT, `back_image_imageStatus` TEXT, `back_image_ocrStatus` TEXT, `back_image_ocr_result_id` TEXT, `back_image_ocr_result_rotationAngle` INTEGER, `back_image_ocr_result_fullName` TEXT, `back_image_ocr_result_companyName` TEXT, `back_image_ocr_result_departmentTitle` TEXT, `back_image_ocr_result_lastName` TEXT, `back_image_ocr_result_firstName` TEXT, `back_image_ocr_result_tel` TEXT, `back_image_ocr_result_email` TEXT, `back_image_ocr_result_fax` TEXT, `back_image_ocr_result_address` TEXT, `back_image_ocr_result_mobile` TEXT, `back_image_ocr_result_url` TEXT)")
        // A unique index treats each NULL as distinct in SQLite. Any number of rows may have a
        // NULL back_image_id, but a second row with an already used non-null image id violates the
        // constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CapturedTelvaVia_front_image_id` ON `CapturedTelvaVia` (`front_image_id`)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CapturedTelvaVia_back_image_id` ON `CapturedTelvaVia` (`back_image_id`)")
        // The same uniqueness holds for OCR result ids. One OCR result id can appear in at most
        // one row's front slot and at most one row's back slot, because the two slots have
        // separate indexes.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CapturedTelvaVia_front_image_ocr_result_id` ON `CapturedTelvaVia` (`front_image_ocr_result_id`)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CapturedTelvaVia_back_image_ocr_result_id` ON `CapturedTelvaVia` (`back_image_ocr_result_id`)")
        // The primary key is a caller-supplied TEXT id, so inserting an existing id conflicts
        // instead of creating a new row. isResigned and isEcardExchanged are INTEGER NOT NULL, and
        // the address_ columns form an embedded group that is entirely nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TelvaViaSync` (`id` TEXT NOT NULL, `personId` TEXT, `companyId` TEXT, `ownerId` TEXT, `entryStatus` TEXT NOT NULL, `lastUpdateTime` TEXT NOT NULL, `exchangeDate` TEXT, `companyName` TEXT, `companyNameReading` TEXT, `isResigned` INTEGER NOT NULL, `departmentName` TEXT, `title` TEXT, `lastName` TEXT, `firstName` TEXT, `lastNameReading` TEXT, `firstNameReading` TEXT, `tel` TEXT, `secondTel` TEXT, `email` TEXT, `mobile` TEXT, `url` TEXT, `groupKey` TEXT, `isEcardExchanged` INTEGER NOT NULL, `telForSearch` TEXT, `secondTelForSearch` TEXT, `mobileForSearch` TEXT, `forwardMatchNameForSearch` TEXT, `partialMatchCompanyForSearch` TEXT, `address_postalCode` TEXT, `address_prefecture` TEXT, `address_city` TEXT, `address_street` TEXT, `address_building` TEXT, PRIMARY KEY(`id`))")
        // Both TelvaViaSync indexes are non-unique and exist only to speed lookups. Many rows may
        // share an ownerId or entryStatus.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TelvaViaSync_ownerId` ON `TelvaViaSync` (`ownerId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TelvaViaSync_entryStatus` ON `TelvaViaSync` (`entryStatus`)")
        // In OwnerSync, subEmail is the only column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OwnerSync` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `subEmail` TEXT, `companyId` TEXT NOT NULL, `departmentId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // In CompanySync, only id and name are required, while domainName and country may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CompanySync` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `domainName` TEXT, `country` TEXT, PRIMARY KEY(`id`))")
        // The implicit column is INTEGER NOT NULL, so every row must carry a 0/1-style value for
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BelongingDepartment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `implicit` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The four ForSearch columns are separate, flat copies of phone numbers kept for indexed
        // lookup, while the user_profile_tel_ group holds the embedded values.
        // user_callable_status_isCallable is nullable, unlike isSyncCompleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SynchronizedUser` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `belongingDepartmentId` TEXT NOT NULL, `lastImageUpdateTime` TEXT, `isSyncCompleted` INTEGER NOT NULL, `userProfilePhoneNumberForSearch` TEXT, `userProfileCellPhoneNumberForSearch` TEXT, `userProfilePrivateCellPhoneNumberForSearch` TEXT, `userProfileExtensionNumberForSearch` TEXT, `user_profile_tel_phoneNumber` TEXT, `user_profile_tel_cellPhoneNumber` TEXT, `user_profile_tel_privateCellPhoneNumber` TEXT, `user_profile_tel_extensionNumber` TEXT, `user_profile_career_departmentName` TEXT, `user_profile_career_title` TEXT, `user_callable_status_isCallable` INTEGER, `user_callable_status_unCallableStatus` TEXT, PRIMARY KEY(`id`))")
        // Each of these four indexes is non-unique, so several users may share the same search
        // number, for example a shared extension.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfilePhoneNumberForSearch` ON `SynchronizedUser` (`userProfilePhoneNumberForSearch`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfileCellPhoneNumberForSearch` ON `SynchronizedUser` (`userProfileCellPhoneNumberForSearch`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfilePrivateCellPhoneNumberForSearch` ON `SynchronizedUser` (`userProfilePrivateCellPhoneNumberForSearch`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SynchronizedUser_userProfileExtensionNumberForSearch` ON `SynchronizedUser` (`userProfileExtensionNumberForSearch`)")
        // Here the primary key column is departmentId, not id. An insert with an existing
        // departmentId conflicts with the stored row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SynchronizedUserBelongingDepartment` (`departmentId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`departmentId`))")
        // Rows get their own AUTOINCREMENT key instead of using userId. The same user can be
        // recorded many times, each row with its own created INTEGER value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedSynchronizedUser` (`viewed_synchronized_user_record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `created` INTEGER NOT NULL)")
        // This non-unique index on userId speeds up lookups of all rows for one user without
        // limiting how many there are.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ViewedSynchronizedUser_userId` ON `ViewedSynchronizedUser` (`userId`)")
        // companyDomainName, userProfileCareerDepartmentName, userProfileCareerTitle, edition and
        // lastImageUpdateTimeString are the only nullable columns in Me.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Me` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `companyId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyDomainName` TEXT, `companyCountry` TEXT NOT NULL, `belongingDepartmentId` TEXT NOT NULL, `belongingDepartmentName` TEXT NOT NULL, `userProfileCareerDepartmentName` TEXT, `userProfileCareerTitle` TEXT, `edition` TEXT, `lastImageUpdateTimeString` TEXT, PRIMARY KEY(`id`))")
        // Room keeps the schema identity hash in this table at the fixed id 42. When it opens the
        // file, it reads that row and compares it with the identity hash passed to RoomOpenHelper
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps this statement from failing when createAllTables reruns after a
        // destructive migration and the row already exists. It overwrites the old hash instead.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e18becb154bdaec773670d8e50c1068b')")
      }

      // Called during a destructive migration before createAllTables rebuilds the schema. The list
      // must name every table created above. A table left out here keeps its rows and old columns,
      // and CREATE TABLE IF NOT EXISTS would not replace it. Indexes go with their tables, so they
      // need no DROP INDEX. room_master_table is not dropped, because createAllTables replaces its
      // row.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TelvaViaCallerCache`")
        db.execSQL("DROP TABLE IF EXISTS `CapturedTelvaVia`")
        db.execSQL("DROP TABLE IF EXISTS `TelvaViaSync`")
        db.execSQL("DROP TABLE IF EXISTS `OwnerSync`")
        db.execSQL("DROP TABLE IF EXISTS `CompanySync`")
        db.execSQL("DROP TABLE IF EXISTS `BelongingDepartment`")
        db.execSQL("DROP TABLE IF EXISTS `SynchronizedUser`")
        db.execSQL("DROP TABLE IF EXISTS `SynchronizedUserBelongingDepartment`")
        db.execSQL("DROP TABLE IF EXISTS `ViewedSynchronizedUser`")
        db.execSQL("DROP TABLE IF EXISTS `Me`")
        // mCallbacks is copied to a local and null-checked because it stays null when the builder
        // registered no callbacks. Each callback then learns that all data was discarded.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks that seed rows here can rely
      // on every table and index existing.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Before any Migration runs, this removes the content-sync triggers that Room creates for
      // FTS tables. A migration that rewrites tables then does not trip over stale triggers.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // The order matters. mDatabase must be set before internalInitInvalidationTracker, which
      // uses the open connection to set up change tracking. User callbacks run last and see a
      // database whose tracker is already live.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The tables are checked one at a time, and the first mismatch ends the check.
      // RoomOpenHelper runs this after tables are created and after migrations, and it throws with
      // the returned message when the result is invalid, so the database never opens with a
      // drifted schema.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTelvaViaCallerCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // TableInfo.Column takes name, SQL type, notNull, primary-key position, default value and
        // origin. Here id has notNull true and position 1, meaning first column of the primary
        // key, while every other column uses 0 for not part of the key.
        _columnsTelvaViaCallerCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("personId", TableInfo.Column("personId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("departmentName", TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("tel", TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("secondTel", TableInfo.Column("secondTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaCallerCache.put("lastUpdateTimeAsString", TableInfo.Column("lastUpdateTimeAsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the file must have no foreign keys and no indices on this table. An
        // index added by a migration but not listed here makes the comparison fail.
        val _foreignKeysTelvaViaCallerCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTelvaViaCallerCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTelvaViaCallerCache: TableInfo = TableInfo("TelvaViaCallerCache", _columnsTelvaViaCallerCache, _foreignKeysTelvaViaCallerCache, _indicesTelvaViaCallerCache)
        val _existingTelvaViaCallerCache: TableInfo = TableInfo.read(db, "TelvaViaCallerCache")
        // TableInfo equality compares the table name, the column map keyed by name, the foreign
        // keys and the indices. Column order in the CREATE statement does not affect the result.
        if (!_infoTelvaViaCallerCache.equals(_existingTelvaViaCallerCache)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo one after the other, so the differing column or index can be spotted by
          // comparing the two dumps.
          return RoomOpenHelper.ValidationResult(false, "TelvaViaCallerCache(com.welrerio.data.local.room.entity.TelvaViaCallerCacheEntity).\n"
                  + " Expected:\n" + _infoTelvaViaCallerCache + "\n"
                  + " Found:\n" + _existingTelvaViaCallerCache)
        }
        // The expected column count here must match the 42 columns in the CapturedTelvaVia CREATE
        // statement.
        val _columnsCapturedTelvaVia: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(42)
        // Columns are put in CREATE order here, but order does not matter, since the HashMap is
        // keyed by column name.
        _columnsCapturedTelvaVia.put("firstLanguage", TableInfo.Column("firstLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("secondLanguage", TableInfo.Column("secondLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("isShared", TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // For an INTEGER PRIMARY KEY AUTOINCREMENT column, SQLite reports primary-key position 1
        // and notNull as declared. That is why id is listed as INTEGER, true, 1 even though it is
        // not the first column.
        _columnsCapturedTelvaVia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // front_image_id is notNull true while back_image_id below is false. This mirrors the NOT
        // NULL split between the front and back image groups in the CREATE statement.
        _columnsCapturedTelvaVia.put("front_image_id", TableInfo.Column("front_image_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_filePath", TableInfo.Column("front_image_filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_originalFilePath", TableInfo.Column("front_image_originalFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_imageStatus", TableInfo.Column("front_image_imageStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocrStatus", TableInfo.Column("front_image_ocrStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_id", TableInfo.Column("front_image_ocr_result_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // rotationAngle is the only INTEGER inside each ocr_result group and is nullable, which
        // matches its declaration as INTEGER without NOT NULL.
        _columnsCapturedTelvaVia.put("front_image_ocr_result_rotationAngle", TableInfo.Column("front_image_ocr_result_rotationAngle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_fullName", TableInfo.Column("front_image_ocr_result_fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_companyName", TableInfo.Column("front_image_ocr_result_companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_departmentTitle", TableInfo.Column("front_image_ocr_result_departmentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_lastName", TableInfo.Column("front_image_ocr_result_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_firstName", TableInfo.Column("front_image_ocr_result_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_tel", TableInfo.Column("front_image_ocr_result_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_email", TableInfo.Column("front_image_ocr_result_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_fax", TableInfo.Column("front_image_ocr_result_fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_address", TableInfo.Column("front_image_ocr_result_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_mobile", TableInfo.Column("front_image_ocr_result_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("front_image_ocr_result_url", TableInfo.Column("front_image_ocr_result_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_id", TableInfo.Column("back_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_filePath", TableInfo.Column("back_image_filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_originalFilePath", TableInfo.Column("back_image_originalFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_imageStatus", TableInfo.Column("back_image_imageStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocrStatus", TableInfo.Column("back_image_ocrStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_id", TableInfo.Column("back_image_ocr_result_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_rotationAngle", TableInfo.Column("back_image_ocr_result_rotationAngle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_fullName", TableInfo.Column("back_image_ocr_result_fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_companyName", TableInfo.Column("back_image_ocr_result_companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_departmentTitle", TableInfo.Column("back_image_ocr_result_departmentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_lastName", TableInfo.Column("back_image_ocr_result_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_firstName", TableInfo.Column("back_image_ocr_result_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_tel", TableInfo.Column("back_image_ocr_result_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_email", TableInfo.Column("back_image_ocr_result_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_fax", TableInfo.Column("back_image_ocr_result_fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_address", TableInfo.Column("back_image_ocr_result_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_mobile", TableInfo.Column("back_image_ocr_result_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapturedTelvaVia.put("back_image_ocr_result_url", TableInfo.Column("back_image_ocr_result_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCapturedTelvaVia: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The set is sized for the four unique indexes created by the CREATE UNIQUE INDEX
        // statements. Their names, uniqueness, columns and orders must match those statements
        // exactly.
        val _indicesCapturedTelvaVia: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
        // Index arguments are name, unique flag, column list and per-column order. For example,
        // index_CapturedTelvaVia_front_image_id is unique, covers only front_image_id and sorts it
        // ASC, as SQLite reports for a plain CREATE UNIQUE INDEX.
        _indicesCapturedTelvaVia.add(TableInfo.Index("index_CapturedTelvaVia_front_image_id", true, listOf("front_image_id"), listOf("ASC")))
        _indicesCapturedTelvaVia.add(TableInfo.Index("index_CapturedTelvaVia_back_image_id", true, listOf("back_image_id"), listOf("ASC")))
        _indicesCapturedTelvaVia.add(TableInfo.Index("index_CapturedTelvaVia_front_image_ocr_result_id", true, listOf("front_image_ocr_result_id"), listOf("ASC")))
        _indicesCapturedTelvaVia.add(TableInfo.Index("index_CapturedTelvaVia_back_image_ocr_result_id", true, listOf("back_image_ocr_result_id"), listOf("ASC")))
        val _infoCapturedTelvaVia: TableInfo = TableInfo("CapturedTelvaVia", _columnsCapturedTelvaVia, _foreignKeysCapturedTelvaVia, _indicesCapturedTelvaVia)
        val _existingCapturedTelvaVia: TableInfo = TableInfo.read(db, "CapturedTelvaVia")
        if (!_infoCapturedTelvaVia.equals(_existingCapturedTelvaVia)) {
          return RoomOpenHelper.ValidationResult(false, "CapturedTelvaVia(com.welrerio.data.local.room.entity.CapturedTelvaViaEntity).\n"
                  + " Expected:\n" + _infoCapturedTelvaVia + "\n"
                  + " Found:\n" + _existingCapturedTelvaVia)
        }
        // TelvaViaSync nullability below must mirror its CREATE statement. For example, entryStatus
        // and lastUpdateTime are NOT NULL there, while ownerId is nullable.
        val _columnsTelvaViaSync: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(33)
        _columnsTelvaViaSync.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("personId", TableInfo.Column("personId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("companyId", TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("ownerId", TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("entryStatus", TableInfo.Column("entryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("exchangeDate", TableInfo.Column("exchangeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("companyNameReading", TableInfo.Column("companyNameReading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Boolean flags are stored as INTEGER, so isResigned and isEcardExchanged are checked as
        // INTEGER with notNull true rather than as a text type.
        _columnsTelvaViaSync.put("isResigned", TableInfo.Column("isResigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("departmentName", TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("lastNameReading", TableInfo.Column("lastNameReading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("firstNameReading", TableInfo.Column("firstNameReading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("tel", TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("secondTel", TableInfo.Column("secondTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("groupKey", TableInfo.Column("groupKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("isEcardExchanged", TableInfo.Column("isEcardExchanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("telForSearch", TableInfo.Column("telForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("secondTelForSearch", TableInfo.Column("secondTelForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("mobileForSearch", TableInfo.Column("mobileForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("forwardMatchNameForSearch", TableInfo.Column("forwardMatchNameForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("partialMatchCompanyForSearch", TableInfo.Column("partialMatchCompanyForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The five address_ columns are all nullable, so a row with no address stores NULL in each
        // of them and still passes validation.
        _columnsTelvaViaSync.put("address_postalCode", TableInfo.Column("address_postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("address_prefecture", TableInfo.Column("address_prefecture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("address_city", TableInfo.Column("address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("address_street", TableInfo.Column("address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelvaViaSync.put("address_building", TableInfo.Column("address_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTelvaViaSync: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTelvaViaSync: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        // These two indexes are declared non-unique, false, matching the plain CREATE INDEX
        // statements. Marking either as unique here would make validation fail against the created
        // file.
        _indicesTelvaViaSync.add(TableInfo.Index("index_TelvaViaSync_ownerId", false, listOf("ownerId"), listOf("ASC")))
        _indicesTelvaViaSync.add(TableInfo.Index("index_TelvaViaSync_entryStatus", false, listOf("entryStatus"), listOf("ASC")))
        val _infoTelvaViaSync: TableInfo = TableInfo("TelvaViaSync", _columnsTelvaViaSync, _foreignKeysTelvaViaSync, _indicesTelvaViaSync)
        val _existingTelvaViaSync: TableInfo = TableInfo.read(db, "TelvaViaSync")
        if (!_infoTelvaViaSync.equals(_existingTelvaViaSync)) {
          return RoomOpenHelper.ValidationResult(false, "TelvaViaSync(com.welrerio.data.local.room.entity.TelvaViaSyncEntity).\n"
                  + " Expected:\n" + _infoTelvaViaSync + "\n"
                  + " Found:\n" + _existingTelvaViaSync)
        }
        // Six columns are expected, with subEmail the only one whose notNull flag is false.
        val _columnsOwnerSync: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsOwnerSync.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOwnerSync.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOwnerSync.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOwnerSync.put("subEmail", TableInfo.Column("subEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOwnerSync.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOwnerSync.put("departmentId", TableInfo.Column("departmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOwnerSync: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOwnerSync: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOwnerSync: TableInfo = TableInfo("OwnerSync", _columnsOwnerSync, _foreignKeysOwnerSync, _indicesOwnerSync)
        val _existingOwnerSync: TableInfo = TableInfo.read(db, "OwnerSync")
        if (!_infoOwnerSync.equals(_existingOwnerSync)) {
          return RoomOpenHelper.ValidationResult(false, "OwnerSync(com.welrerio.data.local.room.entity.OwnerSyncEntity).\n"
                  + " Expected:\n" + _infoOwnerSync + "\n"
                  + " Found:\n" + _existingOwnerSync)
        }
        // Four columns are expected, and domainName and country are the two nullable ones.
        val _columnsCompanySync: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCompanySync.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanySync.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanySync.put("domainName", TableInfo.Column("domainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanySync.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompanySync: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCompanySync: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCompanySync: TableInfo = TableInfo("CompanySync", _columnsCompanySync, _foreignKeysCompanySync, _indicesCompanySync)
        val _existingCompanySync: TableInfo = TableInfo.read(db, "CompanySync")
        if (!_infoCompanySync.equals(_existingCompanySync)) {
          return RoomOpenHelper.ValidationResult(false, "CompanySync(com.welrerio.data.local.room.entity.CompanySyncEntity).\n"
                  + " Expected:\n" + _infoCompanySync + "\n"
                  + " Found:\n" + _existingCompanySync)
        }
        // Three columns are expected. implicit is an INTEGER with notNull true.
        val _columnsBelongingDepartment: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsBelongingDepartment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelongingDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBelongingDepartment.put("implicit", TableInfo.Column("implicit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBelongingDepartment: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBelongingDepartment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBelongingDepartment: TableInfo = TableInfo("BelongingDepartment", _columnsBelongingDepartment, _foreignKeysBelongingDepartment, _indicesBelongingDepartment)
        val _existingBelongingDepartment: TableInfo = TableInfo.read(db, "BelongingDepartment")
        if (!_infoBelongingDepartment.equals(_existingBelongingDepartment)) {
          return RoomOpenHelper.ValidationResult(false, "BelongingDepartment(com.welrerio.data.local.room.entity.BelongingDepartmentEntity).\n"
                  + " Expected:\n" + _infoBelongingDepartment + "\n"
                  + " Found:\n" + _existingBelongingDepartment)
        }
        // Eighteen columns are expected: six flat ones, four ForSearch copies and eight embedded
        // user_profile_ and user_callable_status_ columns.
        val _columnsSynchronizedUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsSynchronizedUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("belongingDepartmentId", TableInfo.Column("belongingDepartmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("lastImageUpdateTime", TableInfo.Column("lastImageUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("isSyncCompleted", TableInfo.Column("isSyncCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("userProfilePhoneNumberForSearch", TableInfo.Column("userProfilePhoneNumberForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("userProfileCellPhoneNumberForSearch", TableInfo.Column("userProfileCellPhoneNumberForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("userProfilePrivateCellPhoneNumberForSearch", TableInfo.Column("userProfilePrivateCellPhoneNumberForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("userProfileExtensionNumberForSearch", TableInfo.Column("userProfileExtensionNumberForSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_tel_phoneNumber", TableInfo.Column("user_profile_tel_phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_tel_cellPhoneNumber", TableInfo.Column("user_profile_tel_cellPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_tel_privateCellPhoneNumber", TableInfo.Column("user_profile_tel_privateCellPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_tel_extensionNumber", TableInfo.Column("user_profile_tel_extensionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_career_departmentName", TableInfo.Column("user_profile_career_departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_profile_career_title", TableInfo.Column("user_profile_career_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // user_callable_status_isCallable is an INTEGER with notNull false, so a user row can
        // leave callability unknown. isSyncCompleted, by contrast, is notNull true.
        _columnsSynchronizedUser.put("user_callable_status_isCallable", TableInfo.Column("user_callable_status_isCallable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUser.put("user_callable_status_unCallableStatus", TableInfo.Column("user_callable_status_unCallableStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSynchronizedUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The four non-unique search indexes must match the four CREATE INDEX statements on the
        // ForSearch columns, name for name.
        val _indicesSynchronizedUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
        _indicesSynchronizedUser.add(TableInfo.Index("index_SynchronizedUser_userProfilePhoneNumberForSearch", false, listOf("userProfilePhoneNumberForSearch"), listOf("ASC")))
        _indicesSynchronizedUser.add(TableInfo.Index("index_SynchronizedUser_userProfileCellPhoneNumberForSearch", false, listOf("userProfileCellPhoneNumberForSearch"), listOf("ASC")))
        _indicesSynchronizedUser.add(TableInfo.Index("index_SynchronizedUser_userProfilePrivateCellPhoneNumberForSearch", false, listOf("userProfilePrivateCellPhoneNumberForSearch"), listOf("ASC")))
        _indicesSynchronizedUser.add(TableInfo.Index("index_SynchronizedUser_userProfileExtensionNumberForSearch", false, listOf("userProfileExtensionNumberForSearch"), listOf("ASC")))
        val _infoSynchronizedUser: TableInfo = TableInfo("SynchronizedUser", _columnsSynchronizedUser, _foreignKeysSynchronizedUser, _indicesSynchronizedUser)
        val _existingSynchronizedUser: TableInfo = TableInfo.read(db, "SynchronizedUser")
        if (!_infoSynchronizedUser.equals(_existingSynchronizedUser)) {
          return RoomOpenHelper.ValidationResult(false, "SynchronizedUser(com.welrerio.data.local.room.entity.SynchronizedUserEntity).\n"
                  + " Expected:\n" + _infoSynchronizedUser + "\n"
                  + " Found:\n" + _existingSynchronizedUser)
        }
        val _columnsSynchronizedUserBelongingDepartment: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // departmentId carries primary-key position 1 here because this table keys on departmentId
        // rather than on an id column.
        _columnsSynchronizedUserBelongingDepartment.put("departmentId", TableInfo.Column("departmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSynchronizedUserBelongingDepartment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSynchronizedUserBelongingDepartment: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSynchronizedUserBelongingDepartment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSynchronizedUserBelongingDepartment: TableInfo = TableInfo("SynchronizedUserBelongingDepartment", _columnsSynchronizedUserBelongingDepartment, _foreignKeysSynchronizedUserBelongingDepartment, _indicesSynchronizedUserBelongingDepartment)
        val _existingSynchronizedUserBelongingDepartment: TableInfo = TableInfo.read(db, "SynchronizedUserBelongingDepartment")
        if (!_infoSynchronizedUserBelongingDepartment.equals(_existingSynchronizedUserBelongingDepartment)) {
          return RoomOpenHelper.ValidationResult(false, "SynchronizedUserBelongingDepartment(com.welrerio.data.local.room.entity.SynchronizedUserBelongingDepartmentEntity).\n"
                  + " Expected:\n" + _infoSynchronizedUserBelongingDepartment + "\n"
                  + " Found:\n" + _existingSynchronizedUserBelongingDepartment)
        }
        val _columnsViewedSynchronizedUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // The AUTOINCREMENT key is reported by SQLite as INTEGER, notNull true, primary-key
        // position 1, which this entry mirrors.
        _columnsViewedSynchronizedUser.put("viewed_synchronized_user_record_id", TableInfo.Column("viewed_synchronized_user_record_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewedSynchronizedUser.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewedSynchronizedUser.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewedSynchronizedUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewedSynchronizedUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The one index on userId is non-unique, matching its CREATE INDEX statement, so repeated
        // views of one user are allowed.
        _indicesViewedSynchronizedUser.add(TableInfo.Index("index_ViewedSynchronizedUser_userId", false, listOf("userId"), listOf("ASC")))
        val _infoViewedSynchronizedUser: TableInfo = TableInfo("ViewedSynchronizedUser", _columnsViewedSynchronizedUser, _foreignKeysViewedSynchronizedUser, _indicesViewedSynchronizedUser)
        val _existingViewedSynchronizedUser: TableInfo = TableInfo.read(db, "ViewedSynchronizedUser")
        if (!_infoViewedSynchronizedUser.equals(_existingViewedSynchronizedUser)) {
          return RoomOpenHelper.ValidationResult(false, "ViewedSynchronizedUser(com.welrerio.data.local.room.entity.ViewedSynchronizedUserEntity).\n"
                  + " Expected:\n" + _infoViewedSynchronizedUser + "\n"
                  + " Found:\n" + _existingViewedSynchronizedUser)
        }
        // Thirteen columns are expected. Of these, five are nullable: companyDomainName,
        // userProfileCareerDepartmentName, userProfileCareerTitle, edition and
        // lastImageUpdateTimeString.
        val _columnsMe: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsMe.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("companyName", TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("companyDomainName", TableInfo.Column("companyDomainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("companyCountry", TableInfo.Column("companyCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("belongingDepartmentId", TableInfo.Column("belongingDepartmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("belongingDepartmentName", TableInfo.Column("belongingDepartmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("userProfileCareerDepartmentName", TableInfo.Column("userProfileCareerDepartmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("userProfileCareerTitle", TableInfo.Column("userProfileCareerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("edition", TableInfo.Column("edition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMe.put("lastImageUpdateTimeString", TableInfo.Column("lastImageUpdateTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMe: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMe: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMe: TableInfo = TableInfo("Me", _columnsMe, _foreignKeysMe, _indicesMe)
        val _existingMe: TableInfo = TableInfo.read(db, "Me")
        if (!_infoMe.equals(_existingMe)) {
          return RoomOpenHelper.ValidationResult(false, "Me(com.welrerio.data.local.room.entity.MeEntity).\n"
                  + " Expected:\n" + _infoMe + "\n"
                  + " Found:\n" + _existingMe)
        }
        // This is reached only when all ten tables matched their expected TableInfo, so
        // RoomOpenHelper lets the open continue.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e18becb154bdaec773670d8e50c1068b", "dedc0e8e602dc230ca34b17799ec7837")
    // The SQLite configuration uses the builder's context and database name, with _openCallback as
    // the callback. A null name, as for an in-memory database, passes through unchanged.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the Room builder's configuration. The helper it returns calls
    // _openCallback when the file is first opened, created or upgraded.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No FTS shadow tables and no views exist, so both maps stay empty. The tracker watches exactly
   * the ten table names listed. Observers are notified when writes touch any of them, and asking
   * it to observe a name not in this list is rejected by Room.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TelvaViaCallerCache","CapturedTelvaVia","TelvaViaSync","OwnerSync","CompanySync","BelongingDepartment","SynchronizedUser","SynchronizedUserBelongingDepartment","ViewedSynchronizedUser","Me")
  }

  /**
   * Deletes every row in all ten tables inside one transaction, so either every table is emptied
   * or, if a statement throws, none is. assertNotMainThread throws when called on the main thread
   * unless main-thread queries were allowed on the builder.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // The writable database is fetched before the transaction starts, so the same connection is
    // used for the deletes and for the checkpoint and VACUUM in the finally block.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The database's own beginTransaction is used rather than the raw connection's, so Room's
      // invalidation tracking stays in step with these deletes.
      super.beginTransaction()
      // DELETE keeps AUTOINCREMENT counters. After clearing, new CapturedTelvaVia and
      // ViewedSynchronizedUser ids continue above the previous highest value.
      _db.execSQL("DELETE FROM `TelvaViaCallerCache`")
      _db.execSQL("DELETE FROM `CapturedTelvaVia`")
      _db.execSQL("DELETE FROM `TelvaViaSync`")
      _db.execSQL("DELETE FROM `OwnerSync`")
      _db.execSQL("DELETE FROM `CompanySync`")
      _db.execSQL("DELETE FROM `BelongingDepartment`")
      _db.execSQL("DELETE FROM `SynchronizedUser`")
      _db.execSQL("DELETE FROM `SynchronizedUserBelongingDepartment`")
      _db.execSQL("DELETE FROM `ViewedSynchronizedUser`")
      _db.execSQL("DELETE FROM `Me`")
      // Marks the transaction for commit. If any DELETE above throws first, this is skipped and
      // endTransaction rolls back all deletes.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs whether or not the deletes succeeded. It commits or rolls back, and
      // the cleanup below then runs on the now idle connection.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller had already opened an outer
      // transaction, for example by calling clearAllTables from inside runInTransaction,
      // inTransaction is still true here, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each of the seven DAO interfaces returned by the getters to an empty list. None of them
   * needs a type converter instance supplied through the builder, so Room has nothing to check for
   * them.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
    val _typeConvertersMap: HashMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out Any?>, List<Class<out Any?>>>()
    _typeConvertersMap.put(TelvaViaCallerCacheDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CardSyncFlow::class.java, Collections.emptyList())
    _typeConvertersMap.put(OcrStatusUpdater::class.java, Collections.emptyList())
    _typeConvertersMap.put(MeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SynchronizedUserDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(UserBelongingDepartmentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SyncLogDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * An empty set means no AutoMigrationSpec classes are required. Schema changes between versions
   * must come from migrations given to the builder, or from a destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  /**
   * Returns no automatic migrations. An upgrade therefore uses only the migrations registered on
   * the builder, or a destructive rebuild through dropAllTables and createAllTables.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  /**
   * Each getter reads its lazy field's value. The first call builds the DAO with this database,
   * and later calls return that same object.
   */
  public override fun getTelvaViaDao(): TelvaViaCallerCacheDao = _telvaViaCallerCacheDao.value

  /**
   * Returns the TelvaViaSyncDao_Impl held in _capturedTelvaViaDao, exposed as CardSyncFlow.
   */
  public override fun getContactDao(): CardSyncFlow = _capturedTelvaViaDao.value

  /**
   * Returns the CapturedTelvaViaDaoImpl held in _telvaViaSyncDao, exposed as OcrStatusUpdater.
   */
  public override fun getCompanyDao(): OcrStatusUpdater = _telvaViaSyncDao.value

  /**
   * Returns the MeDaoImpl held in _ownerSyncDao, exposed as MeDao.
   */
  public override fun getPersonnelDao(): MeDao = _ownerSyncDao.value

  /**
   * Returns the ItemWriteRepository held in _companySyncDao, exposed as
   * UserBelongingDepartmentDao.
   */
  public override fun getTagDao(): UserBelongingDepartmentDao = _companySyncDao.value

  /**
   * Returns the SynchronizedUserDao2 held in _synchronizedUserDao, exposed as SynchronizedUserDao.
   */
  public override fun getTranscriptionDao(): SynchronizedUserDao = _synchronizedUserDao.value

  /**
   * Returns the MeDaoImpl2 held in _meDao, exposed as SyncLogDao.
   */
  public override fun getExchangeDao(): SyncLogDao = _meDao.value
}
