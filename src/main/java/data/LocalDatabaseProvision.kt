/*
 * Provides the Room database and its DAOs and local stores as provider functions, each taking the
 * built database. The store providers wrap DAOs from the same getters that the DAO providers use.
 * For example, provideTelvaViaLocalCache and provideTelvaViaSyncDao both call getContactDao().
 */
package data

import android.content.Context
import androidx.room.Room
import app.telvavia.db.CardSyncFlow
import app.telvavia.db.MeDao
import app.telvavia.db.OcrStatusUpdater
import app.telvavia.db.SyncLogDao
import app.telvavia.db.SynchronizedUserBelongingDepartmentDao
import app.telvavia.db.SynchronizedUserDao
import app.telvavia.db.TelvaViaCallerCacheDao
import android.content.SharedPreferences
import bizcardcaller.TelvaViaCallerLocalDataSource
import com.welrerio.data.local.room.WelrerioDatabase
import data.local.CacheSettingPreferences
import data.local.CapturedTelvaViaLocalDataSource
import data.local.SynchronizedUserLocalDataSource
import data.local.TelvaViaLocalCache
import data.local.ViewedUserLocalDataSource

/**
 * How the application graph builds the Room database (Room finds the generated
 * WelrerioDatabase_Impl; the graph keeps the one instance it builds) and hands out its DAOs and the
 * local stores over them.
 */
object LocalDatabaseProvision {
    /**
     * This is the database file name Room uses. Renaming it makes Room open a new, empty file, and
     * the data stored under the old name is no longer read.
     */
    const val DATABASE_NAME = "welrerio.db"

    @JvmStatic
    fun provideDatabase(context: Context): WelrerioDatabase =
        Room.databaseBuilder(context, WelrerioDatabase::class.java, DATABASE_NAME).build()

    @JvmStatic
    fun provideTelvaViaSyncDao(database: WelrerioDatabase): CardSyncFlow = database.getContactDao()

    @JvmStatic
    fun provideCapturedTelvaViaDao(database: WelrerioDatabase): OcrStatusUpdater = database.getCompanyDao()

    @JvmStatic
    fun provideMeDao(database: WelrerioDatabase): MeDao = database.getPersonnelDao()

    @JvmStatic
    fun provideViewedSynchronizedUserDao(database: WelrerioDatabase): SyncLogDao = database.getExchangeDao()

    @JvmStatic
    fun provideUserBelongingDepartmentDao(database: WelrerioDatabase): SynchronizedUserBelongingDepartmentDao =
        database.getTagDao()

    @JvmStatic
    fun provideSynchronizedUserDao(database: WelrerioDatabase): SynchronizedUserDao = database.getTranscriptionDao()

    @JvmStatic
    fun provideTelvaViaCallerCacheDao(database: WelrerioDatabase): TelvaViaCallerCacheDao = database.getTelvaViaDao()

    /**
     * The preferences are used twice: once wrapped in CacheSettingPreferences, and once passed in
     * as they are.
     */
    @JvmStatic
    fun provideTelvaViaLocalCache(database: WelrerioDatabase, preferences: SharedPreferences): TelvaViaLocalCache =
        TelvaViaLocalCache(database.getContactDao(), CacheSettingPreferences(preferences), preferences)

    @JvmStatic
    fun provideCapturedTelvaViaLocalDataSource(database: WelrerioDatabase): CapturedTelvaViaLocalDataSource =
        CapturedTelvaViaLocalDataSource(database.getCompanyDao())

    /**
     * This store needs two DAOs: getTranscriptionDao(), also behind provideSynchronizedUserDao,
     * and getTagDao(), also behind provideUserBelongingDepartmentDao.
     */
    @JvmStatic
    fun provideSynchronizedUserLocalDataSource(database: WelrerioDatabase): SynchronizedUserLocalDataSource =
        SynchronizedUserLocalDataSource(database.getTranscriptionDao(), database.getTagDao())

    @JvmStatic
    fun provideTelvaViaCallerLocalDataSource(database: WelrerioDatabase): TelvaViaCallerLocalDataSource =
        TelvaViaCallerLocalDataSource(database.getTelvaViaDao())

    /**
     * Wraps getExchangeDao(), the same getter that provideViewedSynchronizedUserDao returns.
     */
    @JvmStatic
    fun provideViewedUserLocalDataSource(database: WelrerioDatabase): ViewedUserLocalDataSource =
        ViewedUserLocalDataSource(database.getExchangeDao())
}
