package app.di4

import androidx.work.WorkManager
import app.sync.SyncRepositoryImpl
import appinfo.AppInfo
import com.welrerio.domain.entity.VersionName
import api.CompanySettingApi
import api.InvitationApi
import api.PaymentAccountApi
import api.UserApi
import app.payment.PaymentResultInterceptor
import app.registry.ServiceSettingRegistry
import com.welrerio.feature.synchronize.common.ColleagueSyncWorker
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import com.welrerio.feature.synchronize.common.SyncCompleteWorker
import com.welrerio.feature.synchronize.common.SyncCoordinator
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker
import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import companysetting.CompanySettingRepository
import dagger.internal.DoubleCheck
import data.LocalDatabaseProvision
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import data.local.ContactSettingStore
import data.local.FlagHolder
import data.local.PaymentAccountStore
import data.local.PreferencesHolder
import data.local.PreferencesHolder2
import data.local.ServiceSettingStore
import invitation.InvitationStore
import java.util.WeakHashMap
import javax.inject.Provider
import sk.ColleagueRepository
import syncstate.SyncStateStore

/**
 * The synchronization's providers (the account, card, colleague and setting syncs), read by the
 * main screen's injector and the sync workers' injectors. As in LauncherGraphProviders, each is
 * cached once per component, as AppComponent's DoubleCheck providers are.
 */
private class SyncProviders(component: AppComponent) {
    val accountLocalDataSource: Provider<AccountLocalDataSource> = DoubleCheck.provider(Provider {
        AccountLocalDataSource(component.defaultPreferencesProvider.get())
    })
    val workManager: Provider<WorkManager> = DoubleCheck.provider(Provider {
        WorkManager.getInstance(component.contextProvider.get())
    })
    val telvaViaSyncBuilder: Provider<TelvaViaSyncWorker.Builder> = Provider { TelvaViaSyncWorker.Builder() }
    val colleagueSyncScheduler: Provider<ColleagueSyncWorker.ColleagueSyncScheduler> =
        Provider { ColleagueSyncWorker.ColleagueSyncScheduler }
    val versionName: Provider<VersionName> = DoubleCheck.provider(Provider { VersionName(AppInfo.VERSION_NAME) })
    val syncStateStore: Provider<SyncStateStore> = DoubleCheck.provider(Provider { SyncStateStore() })

    /** The sync's work chain state; its in-memory flag is kept once per component. */
    val syncRepository: Provider<SyncRepositoryImpl> = DoubleCheck.provider(Provider {
        SyncRepositoryImpl(
            workManager.get(), component.retrofitProvider.get().create(UserApi::class.java),
            accountLocalDataSource.get(), FlagHolder(),
        )
    })
    val syncUseCase: Provider<SyncCoordinator> = DoubleCheck.provider(Provider {
        val preferences = component.defaultPreferencesProvider.get()
        val retrofit = component.retrofitProvider.get()
        SyncCoordinator(
            component.accountApiProvider.get(),
            component.accountRepositoryProvider.get(),
            accountLocalDataSource.get(),
            LocalDatabaseProvision.provideTelvaViaLocalCache(component.databaseProvider.get(), preferences),
            ColleagueRepository(retrofit.create(UserApi::class.java), CacheSettingPreferences(preferences), preferences),
            component.meRepositoryProvider.get(),
            syncStateStore.get(),
            workManager.get(),
            telvaViaSyncBuilder.get(),
            colleagueSyncScheduler.get(),
            SettingSyncWorker.SettingSyncWorkerCompanion,
            TelvaViaCallerSyncWorker.EmptyMarker,
            SyncCompleteWorker.SyncCompleteWorkerCompanion,
            SyncExceptColleagueCompleteWorker.Factory(),
            InitializeCompleteWorker.InitializeCompleteWorkerCompanion,
            CompanySettingRepository(app.settings.companysetting.CompanySettingRepository(retrofit.create(CompanySettingApi::class.java),
                PreferencesHolder2(preferences), component.privacySettingLocalDataSourceProvider.get(), ContactSettingStore(preferences))),
            ServiceSettingRegistry(ServiceSettingStore(preferences)),
            PaymentResultInterceptor(retrofit.create(PaymentAccountApi::class.java), PaymentAccountStore(preferences)),
            InvitationStore(retrofit.create(InvitationApi::class.java), PreferencesHolder(preferences)),
        )
    })
}

private val syncProviders = WeakHashMap<AppComponent, SyncProviders>()

private fun AppComponent.syncProviders(): SyncProviders =
    synchronized(syncProviders) { syncProviders.getOrPut(this) { SyncProviders(this) } }

/** The account, card, colleague and setting synchronization, one per component. */
val AppComponent.syncUseCaseProvider: Provider<SyncCoordinator>
    get() = syncProviders().syncUseCase

/** The signed-in account's stored data (its user id, settings and flags), in the default preferences. */
val AppComponent.accountLocalDataSourceProvider: Provider<AccountLocalDataSource>
    get() = syncProviders().accountLocalDataSource

/** The application's WorkManager, which runs the sync workers. */
val AppComponent.workManagerProvider: Provider<WorkManager>
    get() = syncProviders().workManager

/** A new card sync request builder on every get. */
val AppComponent.telvaViaSyncBuilderProvider: Provider<TelvaViaSyncWorker.Builder>
    get() = syncProviders().telvaViaSyncBuilder

/** The colleague sync's scheduler. */
val AppComponent.colleagueSyncSchedulerProvider: Provider<ColleagueSyncWorker.ColleagueSyncScheduler>
    get() = syncProviders().colleagueSyncScheduler

/** The app's version name, as the settings screen shows it. */
val AppComponent.versionNameProvider: Provider<VersionName>
    get() = syncProviders().versionName

/** The sync's work chain and its in-memory running flag. */
val AppComponent.syncRepositoryProvider: Provider<SyncRepositoryImpl>
    get() = syncProviders().syncRepository

/** The running sync's state, which the sync coordinator sets and the call history reads. */
val AppComponent.syncStateStoreProvider: Provider<SyncStateStore>
    get() = syncProviders().syncStateStore
