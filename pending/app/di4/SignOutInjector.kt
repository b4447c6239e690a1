package app.di4

import account.AccountDataSource
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.feature.signout.SignOutUseCase
import dagger.android.AndroidInjector
import push.PushManager
import signoutflow.SignOutPresenter
import widget.WidgetManager
import widgetstore.WidgetDataStore

/**
 * Builds SignOutActivity's dependencies. The whole presenter graph is rebuilt on each inject; only
 * provider-sourced pieces may be shared.
 */
class SignOutInjector(
    val appComponent: AppComponent,
    val activity: SignOutActivity
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as SignOutActivity).apply {
            listener = appComponent.dispatchingAndroidInjector()
            // PushManager, WidgetManager, WidgetDataStore, AccountDataSource and SignOutUseCase
            // are all new per inject. Their inputs come from appComponent providers.
            presenter = SignOutPresenter(
                activity = activity,
                regionRepository = appComponent.regionRepository(),
                errorHandler = appComponent.apiErrorMessageHandlerProvider.get(),
                forceLogoutHandler = appComponent.forceLogoutHandlerProvider.get(),
                accountDataSource = AccountDataSource(
                    localDataSource = appComponent.accountLocalDataSourceProvider.get(),
                    privacySettingLocalDataSource = appComponent.privacySettingLocalDataSourceProvider.get()
                ),
                signOutUseCase = SignOutUseCase(
                    accountRepository = appComponent.accountRepository(),
                    callManager = appComponent.callManagerProvider.get(),
                    pushManager = PushManager(
                        accountApi = appComponent.pushApiProvider.get()
                    ),
                    featureToggle = AppComponent.featureToggle(appComponent),
                    applicationScope = appComponent.applicationScopeProvider.get(),
                    preferences = appComponent.sharedPreferencesProvider.get(),
                    widgetManager = WidgetManager(
                        dataStore = WidgetDataStore(
                            database = appComponent.databaseProvider.get()
                        )
                    ),
                    eventTracker = AppComponent.getActionDispatcher(appComponent),
                    imageDataRepository = appComponent.imageDataRepositoryProvider.get(),
                    context = appComponent.contextProvider.get(),
                    accountPreferences = appComponent.accountPreferencesProvider.get()
                ),
                sessionStore = appComponent.sessionStoreProvider.get()
            )
            rateTracker = AppComponent.appNavigator(appComponent)
        }
    }
}
