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
import com.welrerio.data.local.room.WelrerioDatabase

/**
 * How the application graph builds the Room database (one per application, Room finds the
 * generated WelrerioDatabase_Impl) and hands out its DAOs to the local stores.
 */
object LocalDatabaseProvision {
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
}
