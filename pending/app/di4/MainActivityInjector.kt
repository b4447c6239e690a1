/*
 * Fills the dependency fields of a MainActivity when inject() is called, building most objects
 * fresh from the AppComponent's providers on each call. Three fields hold DoubleCheck-wrapped
 * FactoryProviders, so the presenter, the case-1 object and the InvitationInputModeProvider are
 * each built at most once per injector. Those cached objects are shared by the fields and the
 * MainActivityController that take them. Per-screen helpers are tied to the activity through
 * getActivityScope(): createDispatcher() pairs the API client with that scope, and the flux
 * registry factories use it to create stores bound to the activity. The ViewModelStore, scope and
 * stores all come from the constructor's activity, not from the instance argument, so inject()
 * should be given that same activity.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import actioncreator.ApiActionScope
import app.ralmetor.AppContextHolder
import app.telvavia.candidates.CandidatesCountDeps
import talladex.usecase.TallaDexUseCase
import com.welrerio.feature.main.MainActivity
import app.binding.ImportImageNavigator
import app.binding.VersionChecker
import contextholder.ContextHolder
import app.main.scanner.MainActivityController
import core.AppStateStore
import dagger.internal.Preconditions as Checks
import dagger.android.AndroidInjector
import app.obvatec.ObvaTecIntentFactory
import app.feed.FeedBadgeChecker
import feedstatus.FeedStatusRepository
import screeninstance.ScopeHolder
import screeninstance.Dispatcher as ScreenInstanceApiActionCreator0
import flux.ScreenInstanceFluxRegistry
import flux.ScreenObjectFluxRegistry
import app.followcount.FetchFollowingCountActionCreator
import app.followcount.FollowingCountStore
import app.inappupdate.InAppUpdateDataSource
import app.inappupdate.InAppUpdateUseCase
import invitation.InvitationInputModeProvider
import app.inappupdate2.InAppUpdateActionCreator
import app.di4.SignOutEventHandler
import feature.main.flux.ExistsUnreadMessagesStore
import feature.main.flux.FetchExistsUnreadMessagesActionCreator
import feature.main.flux.FetchNeedToShowBadgeActionCreator
import feature.main.flux.FetchUnreadCountActionCreator
import maintab.MainActionCreator
import maintab.MainStore
import feature.main.flux.UnreadCountStore
import app.news.launch.NewsDetailIntentFactory
import prefs.FeedPreferences
import presentation.PresenterImpl
import dagger.internal.DoubleCheck
import dagger.internal.DoubleCheck as DoubleCheck2
import javax.inject.Provider
import scopes.LaunchScope
import timing.CurrentTimeProvider

// インジェクタはAndroidInjectorを継承し、inject()メソッド呼び出しにより動作します
class MainActivityInjector(
    val component: AppComponent,
    val activityModule: MainActivity.ActivityModule,
    val activity: MainActivity,
) : AndroidInjector<Any> {

    /**
     * DoubleCheck caches the first PresenterImpl built by case 0, so the presenter field,
     * InAppUpdateActionCreator and MainActivityController all receive the same instance within one
     * injector.
     */
    val repositoryProvider: Provider<PresenterImpl> = DoubleCheck2.provider(FactoryProvider(component, this, 0))

    /**
     * Backed by FactoryProvider case 1, which hands back the injector's activity itself;
     * DoubleCheck keeps that first result, and it is passed to the action creators and the
     * controller as their LaunchScope.
     */
    val dispatcherProvider: Provider<LaunchScope> = DoubleCheck.provider(FactoryProvider(component, this, 1))

    /**
     * Case 2 wraps the injector's activity in an InvitationInputModeProvider, built once and then
     * reused; only MainActivityController takes it.
     */
    val viewModelOwnerProvider: Provider<InvitationInputModeProvider> =
        DoubleCheck.provider(FactoryProvider(component, this, 2))

    /**
     * Throws ClassCastException unless given a MainActivity. Each call builds new dispatchers,
     * action creators and data sources, while the three cached providers return their first
     * results; two inject() calls on one injector give two MainActionCreator objects but the same
     * presenter.
     */
    override fun inject(instance: Any) {
        instance as MainActivity

        instance.dispatchingInjector = component.createDispatchingInjector()
        instance.presenter = repositoryProvider.get()
        instance.telvaViaSettings = AppComponent.telvaViaSettings(component)
        // The factory and its arguments are built even when the ViewModelStore already holds a
        // SignOutEventHandler; ViewModelProvider only calls the factory when no instance exists,
        // so after a configuration change the retained ViewModel keeps its original dependencies.
        val viewModelFactory = SignOutEventHandler.Factory(
            createDispatcher(),
            getActivityScope(),
            AppComponent.appInfoProvider(component)
        )
        instance.viewModel = ViewModelProvider(
            activity.viewModelStore,
            viewModelFactory,
            activity.defaultViewModelCreationExtras
        )[SignOutEventHandler::class]
        // InAppUpdateDataSource is constructed here and again for InAppUpdateUseCase, so the two
        // objects do not share one data source instance.
        instance.inAppUpdateActionCreator = InAppUpdateActionCreator(
            createDispatcher(),
            dispatcherProvider.get(),
            InAppUpdateDataSource(AppComponent.appInfoProvider(component)),
            AppContextHolder(component.contextProvider.get(), 1),
            component.remoteConfigProvider.get(),
            VersionChecker(component.versionCodeProvider.get()),
            component.eventLogger(),
            repositoryProvider.get()
        )
        instance.inAppUpdateUseCase = InAppUpdateUseCase(
            InAppUpdateDataSource(AppComponent.appInfoProvider(component)),
            component.remoteConfigProvider.get()
        )
        instance.actionCreator = MainActionCreator(
            component.apiErrorHandlerProvider.get(),
            createDispatcher(),
            dispatcherProvider.get(),
            component.notificationRepositoryProvider.get(),
            component.tabStateHolderProvider.get()
        )
        // Unlike the other stores, which go through createScreenInstanceFluxRegistry(), MainStore
        // is created by ScreenObjectFluxRegistry, with the same kind of fresh dispatcher and
        // activity scope arguments.
        instance.store = ScreenObjectFluxRegistry.Factory(createDispatcher(), getActivityScope())
            .createForActivity(activity, MainStore::class, ::MainStore)
        // createDispatcherFor() returns a new FeedBadgeChecker over a new FeedStatusRepository, so
        // this action creator and existsUnread each get their own checker.
        instance.needToShowBadge = FetchNeedToShowBadgeActionCreator(createDispatcher(), createDispatcherFor())
        instance.existsUnread = FetchExistsUnreadMessagesActionCreator(
            createDispatcher(),
            dispatcherProvider.get(),
            component.apiErrorHandlerProvider.get(),
            createDispatcherFor()
        )
        // Each store here gets a registry factory with its own new dispatcher, but all are keyed
        // on the same activity scope.
        instance.existsUnreadStore = createScreenInstanceFluxRegistry().createForActivity(
            activity,
            ExistsUnreadMessagesStore::class,
            ::ExistsUnreadMessagesStore
        )
        instance.unreadCount = FetchUnreadCountActionCreator(
            createDispatcher(),
            dispatcherProvider.get(),
            component.apiErrorHandlerProvider.get(),
            component.unreadMessageRepositoryProvider.get()
        )
        instance.unreadCountStore = createScreenInstanceFluxRegistry().createForActivity(
            activity,
            UnreadCountStore::class,
            ::UnreadCountStore
        )
        val appStateStore = createScreenInstanceFluxRegistry().createForActivity(
            activity,
            AppStateStore::class,
            ::AppStateStore
        )
        instance.followingCount = FetchFollowingCountActionCreator(
            createDispatcher(),
            dispatcherProvider.get(),
            component.apiErrorHandlerProvider.get(),
            TallaDexUseCase(AppComponent.colleagueRepository(component))
        )
        instance.followingStore = createScreenInstanceFluxRegistry().createForActivity(
            activity,
            FollowingCountStore::class,
            ::FollowingCountStore
        )
        instance.candidatesCount = CandidatesCountDeps(
            createDispatcher(),
            dispatcherProvider.get(),
            ContextHolder(AppComponent.measurementHelper(component))
        )

        AppComponent.screenLauncher(component)
        // The controller receives the cached presenter and LaunchScope, the same ones given to the
        // action creators above, plus a new CurrentTimeProvider per injection.
        instance.mainController = MainActivityController(
            activity,
            viewModelOwnerProvider.get(),
            component.syncScheduler(),
            component.syncUseCaseProvider.get(),
            component.telvaViaRepositoryProvider.get(),
            component.userRepositoryProvider.get(),
            component.tagRepositoryProvider.get(),
            component.messageRepositoryProvider.get(),
            component.noticeRepositoryProvider.get(),
            component.prefixSettingsProvider.get(),
            AppComponent.telvaViaSettings(component),
            component.featureGuideProvider.get(),
            component.tutorialRepositoryProvider.get(),
            AppComponent.accountRepository(component),
            AppComponent.accountSettings(component),
            component.telvaViaSyncLauncherProvider.get(),
            CurrentTimeProvider(),
            component.workSchedulerProvider.get(),
            repositoryProvider.get(),
            dispatcherProvider.get()
        )

        // The intent factories and navigators below are built on each inject() from the context
        // provider; the remaining fields come straight from AppComponent accessors or providers.
        instance.newsDetailIntentFactory = NewsDetailIntentFactory(component.contextProvider.get())
        instance.versionRepository = AppComponent.versionRepository(component)
        instance.tabLauncher = AppComponent.tabLauncher(component)
        instance.importImageNavigator = ImportImageNavigator(component.contextProvider.get())
        instance.screenInstanceHandler = ApiActionScope(component.contextProvider.get())
        instance.featureFlags = component.featureFlagsProvider.get()
        instance.helpUseCase = AppComponent.helpUseCase(component)
        instance.candidatesProvider = AppComponent.candidatesProvider(component)
        instance.toolbarHelper = AppComponent.toolbarHelper(component)
        instance.settingsStore = AppComponent.settingsStore(component)
        instance.prefixSettings = component.prefixSettingsProvider.get()
        instance.obvaTecIntentFactory = ObvaTecIntentFactory(component.contextProvider.get())
    }

    // caseIndex: 0 = PresenterImpl, 1 = MainActivity自身, 2 = InvitationInputModeProvider
    class FactoryProvider<T>(
        val component: AppComponent,
        val injector: MainActivityInjector,
        val caseIndex: Int,
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Selects what to build by caseIndex; the result is cast to T without a check, so a
            // mismatch between T and the case only fails where the value is used. Any index other
            // than 0, 1 or 2 throws AssertionError carrying the index.
            return when (caseIndex) {
                // Reads seven AppComponent providers each time get() runs; wrapped in DoubleCheck,
                // that happens once per injector.
                0 -> PresenterImpl(
                    component.userSessionProvider.get(),
                    component.userRepositoryProvider.get(),
                    component.syncStatusProvider.get(),
                    component.appSettingsProvider.get(),
                    component.loginStateProvider.get(),
                    component.eventLogger(),
                    component.prefixSettingsProvider.get()
                ) as T

                1 -> injector.activity as T

                2 -> InvitationInputModeProvider(injector.activity) as T

                else -> throw AssertionError(caseIndex)
            }
        }
    }

    /**
     * Asks ScopeHolder.Provider for the activity's holder and returns its key;
     * checkNotNullFromProvides throws NullPointerException if the key is null. Called for every
     * dispatcher and registry built, so one inject() looks it up many times.
     */
    fun getActivityScope(): ScopeHolder.ActivityScope {
        return ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Checks.checkNotNullFromProvides(it) }
    }

    /**
     * Every call creates a new Dispatcher pairing the current API client with the activity scope;
     * nothing caches it.
     */
    fun createDispatcher(): ScreenInstanceApiActionCreator0 =
        ScreenInstanceApiActionCreator0(component.apiClientProvider.get(), getActivityScope())

    /**
     * Builds the whole chain on each call: FeedPreferences over the shared preferences, a
     * FeedStatusRepository over the feed status API, and a FeedBadgeChecker on top.
     */
    fun createDispatcherFor(): FeedBadgeChecker =
        FeedBadgeChecker(
            FeedStatusRepository(
                component.feedStatusApiProvider.get(),
                FeedPreferences(component.sharedPreferencesProvider.get())
            )
        )

    /**
     * Both arguments are fresh per call: a new dispatcher from createDispatcher() and the scope
     * key from getActivityScope().
     */
    private fun createScreenInstanceFluxRegistry(): ScreenInstanceFluxRegistry.Factory =
        ScreenInstanceFluxRegistry.Factory(createDispatcher(), getActivityScope())
}
