/*
 * Maps each sync worker class to a provider of an AndroidInjector factory, and that injector fills
 * the worker's fields when the worker is injected. Most entries come from the local factory
 * helper: the injector casts the worker to the class it is keyed under and assigns collaborators
 * built from the component's providers. SettingSyncWorker and TelvaViaCallerSyncWorker instead get
 * factory classes built with the component. Preferences and SyncCompleteUseCase are built on
 * demand, so each injection builds its own objects instead of sharing some made when the map is
 * built.
 */
package app.di4

import api.FollowingApi
import api.TelvaViaSyncApi
import api.UserApi
import app.registry.SyncCursorStore
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.feature.synchronize.common.ColleagueSyncWorker
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import com.welrerio.feature.synchronize.common.SyncCompleteWorker
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker
import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import data.local.CacheSettingPreferences
import data.local.DeviceLoggingStore
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import datasource.SyncResultLogger
import feature.sync.common.ColleagueSyncUseCase
import feature.sync.common.InitializeCompleteUseCase
import feature.sync.common.NonFatalErrorReporter
import feature.sync.common.SyncCompleteUseCase
import javax.inject.Provider
import me.MeRepositoryHolder
import profile.UserProfileSource
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import sk.ColleagueRepository
import status.SyncStatus
import talladex.data.TallaDexRepositoryImpl

/**
 * The sync workers' injectors, which the application's androidInjector finds by the worker's class
 * (DaggerCoroutineWorker and DaggerRxWorker inject before they work). SettingSyncWorker's is
 * MultiTargetInjectorFactory's, the caller sync's is TelvaViaCallerSyncWorkerFactory's; the others
 * fill the members each worker reads, from the graph.
 */
fun AppComponent.syncWorkerInjectorFactories(): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> {
    val component = this
    // Wraps an inject lambda in three layers (a Provider, an AndroidInjector.Factory and an
    // AndroidInjector). The instance passed to the factory's create is ignored; the lambda gets
    // the instance later passed to the injector's inject.
    fun factory(inject: (Any) -> Unit) = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } }
    // A function rather than a value, so the default preferences are read from the provider at
    // each injection, not when the map is built.
    val preferences = { component.defaultPreferencesProvider.get() }
    // Each call builds a new SyncCompleteUseCase, so InitializeCompleteWorker and
    // SyncCompleteWorker never share one instance.
    val syncCompleteUseCase = {
        SyncCompleteUseCase(component.accountRepositoryProvider.get(), MeRepositoryHolder(component.meRepositoryProvider.get()), DeviceLoggingStore(preferences()))
    }
    // Looked up by the worker's class. Each cast in the lambdas below holds only because the
    // worker is injected under its own class's key.
    return mapOf(
        SettingSyncWorker::class.java to Provider { MultiTargetInjectorFactory(component, 2) },
        TelvaViaSyncWorker::class.java to factory { worker ->
            worker as TelvaViaSyncWorker
            // Comes from the per-component DoubleCheck provider, so every card sync worker of one
            // component shares the same SyncCoordinator.
            worker.syncUseCase = component.syncUseCaseProvider.get()
            worker.syncResultLogger = SyncResultLogger()
            // The card sync's API answers RxJava streams.
            worker.telvaViaSyncApi = component.retrofitProvider.get().newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(TelvaViaSyncApi::class.java)
            worker.cacheSettingLocalDataSource = CacheSettingPreferences(preferences())
            // The component's application scope, not a scope tied to this worker's run.
            worker.coroutineScope = component.applicationScopeProvider.get()
            worker.syncWorkerErrorLogger = NonFatalErrorReporter()
        },
        TelvaViaCallerSyncWorker::class.java to Provider { TelvaViaCallerSyncWorkerFactory(component) },
        SyncExceptColleagueCompleteWorker::class.java to factory { worker ->
            (worker as SyncExceptColleagueCompleteWorker).accountRepository = component.accountRepositoryProvider.get()
        },
        ColleagueSyncWorker::class.java to factory { worker ->
            worker as ColleagueSyncWorker
            val retrofit = component.retrofitProvider.get()
            // One CacheSettingPreferences is passed to both the ColleagueRepository and the use
            // case, so they share one object.
            val cacheSetting = CacheSettingPreferences(preferences())
            worker.useCase = ColleagueSyncUseCase(
                ColleagueRepository(retrofit.create(UserApi::class.java), cacheSetting, preferences()), cacheSetting,
                RepositoryHolder(LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(component.databaseProvider.get())),
                component.createSyncUseCase(), component.accountRepositoryProvider.get(), SyncCursorStore(),
            )
            worker.analytics = component.tracker()
            // Followings are read through FollowingApi, with preferences from the sign-in module's
            // same-user preferences.
            worker.repository = TallaDexRepositoryImpl(
                retrofit.create(FollowingApi::class.java),
                PerSameUserPreferences(component.signInModule.provideSameUserPreferences(component.contextProvider.get())), OptionHolder(),
            )
            worker.syncWorkerErrorLogger = NonFatalErrorReporter()
        },
        InitializeCompleteWorker::class.java to factory { worker ->
            worker as InitializeCompleteWorker
            worker.initializeCompleteUseCase = InitializeCompleteUseCase(
                LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(component.databaseProvider.get()), component.tracker(),
                UserProfileSource(component.accountRepositoryProvider.get()), SyncStatus(),
            )
            // A fresh SyncCompleteUseCase from the shared builder above.
            worker.syncCompleteUseCase = syncCompleteUseCase()
        },
        SyncCompleteWorker::class.java to factory { worker ->
            (worker as SyncCompleteWorker).syncCompleteUseCase = syncCompleteUseCase()
        },
    )
}
