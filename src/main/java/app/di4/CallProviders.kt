package app.di4

import app.callhistory.CallHistoryRepositoryImpl
import app.repository.CallLogRepository
import app.signin2.LoginDependencies
import data.LocalDatabaseProvision
import data.local.CacheSettingPreferences
import notification.OthersChannel

/** The phone's call log and the synced colleagues and cards a number is matched with (call history, caller card). */
fun AppComponent.callLogRepository(): CallLogRepository {
    val preferences = defaultPreferencesProvider.get()
    val database = databaseProvider.get()
    return CallHistoryRepositoryImpl(
        LocalDatabaseProvision.provideTelvaViaLocalCache(database, preferences),
        AppComponent.createTelvaViaCallerLocalDataSource(this),
        LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(database),
        CacheSettingPreferences(preferences),
        LoginDependencies(contextProvider.get(), preferences),
        OthersChannel.OTHERS,
    )
}
