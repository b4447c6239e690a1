/*
 * Builds and injects the dependencies of a SolbeRexResultFragment: its Epoxy list controller, its
 * search-result stores and its screen instance store. Five providers share the
 * SolbeRexResultProvider class and are told apart by index. Four of them are cached by
 * DoubleCheck, and index 0 simply forwards to the cached StateFactoryImpl, so both state-factory
 * fields resolve to one object. The paging creator's and list store's Dispatchers are keyed to the
 * fragment's scope. getActivityScope() and the two factory functions key their Dispatchers to the
 * host activity and create their stores against it, so they need the fragment attached.
 */
package app.di4

import androidx.lifecycle.LifecycleOwner
import app.itemlist.ItemDependencies
import app.screens.SearchResultLogger
import app.screens.StateFactory
import app.screens.StateFactoryImpl
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.ScreenInstanceStore
import app.search.telvavia.SearchTelvaViaDependencies
import app.search.telvavia.SearchResult
import app.search.telvavia.SearchResultMapper
import app.search.telvavia.StateLiveDataHolder
import solberex.SolbeRexPagingActionCreator
import solberex.screen.ActivityScreenStateStoreConstructor
import solberex.screen.SolbeRexResultFragment
import solberex.screen.ScreenInstanceStoreConstructor
import solberex.screen.ScreenStateStore
import solberex.screen.ScreenStateStoreConstructor
import solberex.screen.SearchPageMapper
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultModel
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import searchquery.CompanyQuery
import searchstate.ActivityScreenStateHolder
import searchstate.ActivityScreenStateStore
import utils.ListUtils

/**
 * Wires SolbeRexResultFragment. Some stores are fragment-scoped; the ones built through
 * getActivityScope() use the host activity as context and scope.
 */
class SolbeRexResultFragmentInjector(
    val appComponent: AppComponent,
    val builder: SolbeRexResultFragment.ViewState,
    val fragment: SolbeRexResultFragment
) : AndroidInjector<SolbeRexResultFragment> {

    /**
     * Because this is cached, the model factory, the item dependencies and the controller's data
     * source all share one StateFactoryImpl.
     */
    val stateFactoryImplProvider: Provider<StateFactoryImpl> =
        DoubleCheck.provider(SolbeRexResultProvider<StateFactoryImpl>(appComponent, this, 1))
    /**
     * Typed as the StateFactory interface but backed by index 0, which returns the cached
     * StateFactoryImpl. This extra DoubleCheck layer only stores that same reference.
     */
    val stateFactoryProvider: Provider<StateFactory> =
        DoubleCheck.provider(SolbeRexResultProvider<StateFactory>(appComponent, this, 0))
    /**
     * Built once, on the first get(). Its Dispatcher uses the fragment scope, and its
     * fragmentManager argument is the fragment itself.
     */
    val pagingActionCreatorProvider: Provider<SolbeRexPagingActionCreator> =
        DoubleCheck.provider(SolbeRexResultProvider<SolbeRexPagingActionCreator>(appComponent, this, 2))

    // Not cached: each get() reads the current view lifecycle owner.
    val viewLifecycleOwnerProvider = SolbeRexResultProvider<LifecycleOwner>(appComponent, this, 3)
    /**
     * Its Dispatcher uses getActivityScope(), while the store's context argument is the fragment.
     */
    val screenInstanceStoreProvider: Provider<ScreenInstanceStore> =
        DoubleCheck.provider(SolbeRexResultProvider<ScreenInstanceStore>(appComponent, this, 4))

    /**
     * Every branch reads through the injector back-reference at get() time. The appComponent field
     * holds the same object as injector.appComponent, because the injector passes its own.
     */
    class SolbeRexResultProvider<T>(
        val appComponent: AppComponent,
        val injector: SolbeRexResultFragmentInjector,
        val index: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Index 0 delegates to the StateFactoryImpl, 1 builds it, 2 builds the paging action
            // creator, 3 returns the view lifecycle owner and 4 builds the ScreenInstanceStore.
            // Other values throw AssertionError with the index. The cast is unchecked, so a
            // mismatched type argument surfaces as ClassCastException where the value is used.
            return when {
                index == 0 -> injector.stateFactoryImplProvider.get()
                // The tab is fixed to RESULT_ALL, which matches the CompanyQuery.All tab type used
                // by the paging creator and the controller.
                index == 1 -> StateFactoryImpl(
                    fragment = injector.fragment,
                    preferenceManager = SearchResultLogger(
                        AppComponent.preferenceManager(injector.appComponent)
                    ),
                    viewState = SearchResultLogger.Tab.RESULT_ALL,
                    memoUseCase = AppComponent.intentFactory(appComponent),
                    soContainer = AppComponent.companyDetailIntentFactory(appComponent)
                )
                index == 2 -> SolbeRexPagingActionCreator(
                    apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                    presenterFactory = Dispatcher(
                        injector.appComponent.apiClientProvider.get(),
                        ScopeHolder.Provider.getOrCreateForFragment(injector.fragment).key!!
                    ),
                    fragmentManager = injector.fragment,
                    screenInstanceStoreConstructor = SearchPageMapper(),
                    tabType = CompanyQuery.All,
                    solbeRexRepository = appComponent.solbeRex.get(),
                    debounceMemoUseCase = ListUtils(5)
                )
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so this branch must only be reached while the view exists.
                index == 3 -> injector.fragment.viewLifecycleOwner
                index == 4 -> ScreenInstanceStore(
                    apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                    presenterFactory = Dispatcher(
                        injector.appComponent.apiClientProvider.get(),
                        injector.getActivityScope()
                    ),
                    context = injector.fragment,
                    useCase = SearchTelvaViaDependencies(
                        memoUseCase = injector.appComponent.solbeRex.get(),
                        memoUseCase2 = injector.appComponent.createSearchHistorySource(),
                        memoUseCase3 = injector.appComponent.createSearchFilterSource(),
                        memoUseCase4 = SearchResultMapper(),
                        memoUseCase5 = ListUtils(5),
                        apiClient = injector.appComponent.appRepository.get()
                    )
                )
                else -> throw AssertionError(index)
            } as T
        }
    }

    /**
     * The controller is handed viewLifecycleOwnerProvider itself rather than a value, so the read
     * of viewLifecycleOwner is deferred until the controller calls get().
     */
    override fun inject(instance: SolbeRexResultFragment) {
        instance.dispatchingAndroidInjector = appComponent.createDispatchingInjector()
        // imageLoaderProvider.get() is read twice, once for each model factory. The
        // eventDispatcher argument is a fragment-scoped ScreenStateStore built through a
        // Dispatcher created only for it.
        instance.controller =
            SolbeRexResultListEpoxyController(
                solbeRexResultScreenStateModelFactory = SolbeRexResultModel.Factory(
                    imageLoader = appComponent.imageLoaderProvider.get(),
                    eventDispatcher = stateFactoryProvider.get()
                ),
                resultModelItemDependencies = ItemDependencies(
                    tabType = CompanyQuery.All,
                    eventDispatcher = stateFactoryImplProvider.get(),
                    imageLoader = appComponent.imageLoaderProvider.get()
                ),
                loaderModelFactory = pagingActionCreatorProvider.get(),
                diffHelper = viewLifecycleOwnerProvider,
                dataSource = stateFactoryImplProvider.get(),
                tabType = CompanyQuery.All,
                eventDispatcher = Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
                ).let { presenterFactory ->
                    FluxStore.Factory(
                        presenterFactory,
                        ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
                    ).createForFragment(
                        context = fragment,
                        clazz = ScreenStateStore::class,
                        creator = ScreenStateStoreConstructor
                    )
                }
            )
        // This field and the holder below call createSearchPresenterFactory() separately, so each
        // gets its own Dispatcher and factory for the activity-scoped AllTabPresenter store.
        instance.solbeRexStateStore = createSearchPresenterFactory()
        instance.solbeRexResultScreenStateStore = StateLiveDataHolder(
            liveData = createSearchPresenterFactory()
        )
        instance.screenInstanceStore = screenInstanceStoreProvider.get()
        // Return value unused.
        createSearchResultFactory()
        // Calls createSearchResultFactory() a second time, so a fresh Dispatcher and factory are
        // built again for the ActivityScreenStateStore.
        instance.activityScopeScreenStateStore = ActivityScreenStateHolder(
            eventStore = createSearchResultFactory()
        )
    }

    /**
     * requireActivity() throws IllegalStateException when the fragment is detached, and key!!
     * throws NullPointerException when the holder has no key.
     */
    fun getActivityScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key!!

    /**
     * Calls getActivityScope() twice, once for the Dispatcher and once for the factory, then asks
     * createForActivity for an AllTabPresenter store built by ScreenInstanceStoreConstructor.
     */
    fun createSearchPresenterFactory(): FluxStore<SearchResult> =
        FluxStore.Factory(
            Dispatcher(
                apiClient = appComponent.apiClientProvider.get(),
                lifecycleScope = getActivityScope()
            ),
            getActivityScope()
        ).createForActivity(
            context = fragment.requireActivity(),
            clazz = AllTabPresenter::class,
            creator = ScreenInstanceStoreConstructor
        )

    /**
     * Has the same shape as createSearchPresenterFactory() and differs only in the store class and
     * the creator.
     */
    fun createSearchResultFactory(): ActivityScreenStateStore =
        FluxStore.Factory(
            Dispatcher(
                apiClient = appComponent.apiClientProvider.get(),
                lifecycleScope = getActivityScope()
            ),
            getActivityScope()
        ).createForActivity(
            context = fragment.requireActivity(),
            clazz = ActivityScreenStateStore::class,
            creator = ActivityScreenStateStoreConstructor
        )
}
