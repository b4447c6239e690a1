/*
 * Wires a SettingActivity without Dispatchers or stores. Most values are taken from AppComponent
 * providers. The rest are created in place on every `inject`: the worker companions,
 * SyncPreferences, Navigator, SettingAction and StorageV9Helper. The presenter receives both the
 * activity and several sync worker builders and factories. Three objects receive an application
 * context from `contextProvider`.
 */
package app.di4

import app.setting.SettingPresenter
import app.support2.ElsaNexIntentFactory
import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker
import com.welrerio.legacy.presentation.setting.SettingActivity
import dagger.android.AndroidInjector
import feature.sync.common.SyncPreferences
import action.SettingAction
import navigation.Navigator
import storage.StorageV9Helper

class SettingActivityMembersInjector(
    private val appComponent: AppComponent,
    private val activity: SettingActivity
) : AndroidInjector<SettingActivity> {
    override fun inject(instance: SettingActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // The context is requested but not passed on.
        appComponent.contextProvider.get()
        // `activity` is the constructor's activity, not `instance`. The three sync worker values
        // are companion or marker objects, and the remaining complete worker is a new Factory
        // instance.
        instance.presenter = SettingPresenter(
            activity = activity,
            accountLocalDataSource = appComponent.accountLocalDataSourceProvider.get(),
            meLocalDataSource = appComponent.meRepositoryProvider.get(),
            settingsUseCase = appComponent.callSettingsRepositoryProvider.get(),
            navigator = appComponent.forceLogoutHandlerProvider.get(),
            logger = AppComponent.getActionDispatcher(appComponent),
            telvaViaSyncWorkerBuilder = appComponent.telvaViaSyncBuilderProvider.get(),
            colleagueSyncWorkerFactory = appComponent.colleagueSyncSchedulerProvider.get(),
            settingSyncWorkerBuilder = SettingSyncWorker.SettingSyncWorkerCompanion,
            telvaViaCallerSyncWorkerFactory = TelvaViaCallerSyncWorker.EmptyMarker,
            initializeCompleteWorkerFactory = InitializeCompleteWorker.InitializeCompleteWorkerCompanion,
            syncExceptColleagueCompleteWorkerFactory = SyncExceptColleagueCompleteWorker.Factory(),
            syncPreferences = SyncPreferences(),
            workManager = appComponent.workManagerProvider.get(),
            versionName = appComponent.versionNameProvider.get(),
            syncRepository = appComponent.syncRepositoryProvider.get()
        )
        // Fresh instances, not graph-provided ones, so each injection replaces any earlier ones.
        instance.navigator = Navigator()
        // The screen's analytics is the application graph's event tracker.
        instance.analytics = AppComponent.getActionDispatcher(appComponent)
        instance.settingAction = SettingAction()
        instance.storageV9Helper = StorageV9Helper()
        // The context is fetched again here. The `1` is passed through as given.
        instance.syncController = ElsaNexIntentFactory(appComponent.contextProvider.get(), 1)
        // The router receives the application context from the component rather than the activity.
        instance.signOutModuleRouter = com.welrerio.feature.signout.SignOutModuleRouterImpl(appComponent.contextProvider.get())
    }
}
