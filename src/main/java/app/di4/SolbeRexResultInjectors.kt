/*
 * Fills the card search's result host and its two tab fragments. Each injector does this through a
 * private helper, SolbeRexSearchStores, created anew for its fragment. The query state and the two
 * tab stores are requested from the host activity on the activity's screen scope. Each tab's list
 * controller instead pages through a Dispatcher and a store on that tab fragment's own scope.
 * Action creators take a Dispatcher on the activity scope and run on their fragment. Every helper
 * call that reaches requireActivity or requireContext needs the fragment attached.
 */
package app.di4

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import api.CompaniesApi
import app.camera.SearchScopeStore
import app.fragment2.SolbeRexResultFragment
import app.intent2.IntentFactoryImpl
import app.itemlist.ItemDependencies
import app.screens.SearchTabsController as ScreenRoute
import app.screens.StateFactoryImpl
import app.search.state.LiveDataHolder
import app.search.state.SearchStateStore
import app.search.telvavia.AllActionCreator
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataActionCreator
import app.search.telvavia.MyDataTabPresenter
import app.search.telvavia.SearchLiveDataHolder
import app.search.telvavia.SearchTelvaViaDependencies
import app.search.telvavia.StateLiveDataHolder
import app.solberex.screen.SolbeRexResultListFragment
import app.solberex.screen.StatePayloadFactory
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.solberex.SearchResultStoreConstructor
import com.welrerio.feature.solberex.SearchScreenStoreConstructor
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultModel
import dagger.android.AndroidInjector
import j8.ListUtils
import locale.LocaleSetting
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import search.CompanyQuery
import solberex.SolbeRexPagingActionCreator
import solberex.SolbeRexPagingResult
import solberex.screen.ScreenStateStore
import solberex.screen.ScreenStateStoreConstructor
import tracking.TrackingEventSubmitter
import vj.SearchUseCase
import solberex.screen.SolbeRexResultFragment as AllResultFragment

/**
 * The card search screen's stores that its result tabs share: each is created in the host activity's view model
 * store on the activity's screen instance, so the tabs read the same query state and tab results that the screen
 * (SolbeRexActivity) and its query action creator use. The fragment must be attached.
 */
private class SolbeRexSearchStores(private val component: AppComponent, private val fragment: Fragment) {

    /**
     * requireActivity throws IllegalStateException when the fragment is detached. The !! throws
     * NullPointerException if the holder has no key.
     */
    fun activityScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key!!

    /**
     * Each call builds a new Dispatcher on the activity's scope, not the fragment's.
     */
    fun activityDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), activityScope())

    /**
     * Each store accessor below builds a fresh factory, and with it a fresh Dispatcher, before
     * asking for its store.
     */
    fun factory(): FluxStore.Factory = FluxStore.Factory(activityDispatcher(), activityScope())

    /**
     * The host injector calls this several times: directly, for the LiveData wrapper, and through
     * each dependencies() call.
     */
    fun queryStore(): SearchStateStore =
        factory().createForActivity(fragment.requireActivity(), SearchStateStore::class, ::SearchStateStore)

    /**
     * For this store the constructor is passed as an object, SearchResultStoreConstructor, rather
     * than as a ::reference as for the query store.
     */
    fun allStore(): AllTabPresenter =
        factory().createForActivity(fragment.requireActivity(), AllTabPresenter::class, SearchResultStoreConstructor)

    fun myDataStore(): MyDataTabPresenter =
        factory().createForActivity(fragment.requireActivity(), MyDataTabPresenter::class, SearchScreenStoreConstructor)

    /** What a tab's search runs on: the card search, the company search, the saved scope, the query state. */
    fun dependencies(): SearchTelvaViaDependencies = SearchTelvaViaDependencies(
        component.solbeRexRepository(),
        SearchUseCase(component.retrofitProvider.get().create(CompaniesApi::class.java)),
        SearchScopeStore(data.local.PerUserPreferences(component.defaultPreferencesProvider.get())),
        queryStore(),
        ListUtils,
        component.callSettingsRepositoryProvider.get(),
    )

    /** The card rows' list of one tab, paging on the tab's fragment. */
    fun controller(tab: CompanyQuery, source: ScreenRoute.Factory): SolbeRexResultListEpoxyController {
        // This key comes from the tab fragment itself, so each tab's paging Dispatcher and store
        // are separate from the other tab's and from the activity stores.
        val fragmentScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
        // One StateFactoryImpl serves as the click handlers for the model factory, the item
        // dependencies and the controller. The legacy router is cast to IntentFactoryImpl, and
        // that cast throws if the component returns another type.
        val clickHandlers = StateFactoryImpl(
            fragment,
            ScreenRoute(AppComponent.getActionDispatcher(component)),
            source,
            AppComponent.legacyModuleRouter(component) as IntentFactoryImpl,
            CompanyDetailIntentFactory(fragment.requireContext(), component.callSettingsRepositoryProvider.get(), LocaleSetting),
        )
        // The fragment is cast to CoroutineScope, so only fragments that implement it can get a
        // controller. Paging dispatches on the fragment scope.
        val paging = SolbeRexPagingActionCreator(
            component.apiErrorHandlerProvider.get(),
            Dispatcher(component.apiClientProvider.get(), fragmentScope),
            fragment as kotlinx.coroutines.CoroutineScope,
            StatePayloadFactory(),
            tab,
            component.solbeRexRepository(),
            ListUtils,
        )
        // ScreenStateStoreConstructor's result is cast to ScreenStateStore, which throws a
        // ClassCastException if it is anything else. The outer cast to
        // FluxStore<SolbeRexPagingResult> is unchecked, so its type argument is never verified at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val pagingStore = FluxStore.Factory(Dispatcher(component.apiClientProvider.get(), fragmentScope), fragmentScope)
            .createForFragment(fragment, ScreenStateStore::class) { dispatcher, id ->
                ScreenStateStoreConstructor(dispatcher, id) as ScreenStateStore
            } as FluxStore<SolbeRexPagingResult>
        // The view lifecycle owner is read lazily through a Provider, because
        // fragment.viewLifecycleOwner throws IllegalStateException while the fragment has no view.
        return SolbeRexResultListEpoxyController(
            SolbeRexResultModel.SolbeRexResultModelFactory(component.imageLoaderProvider.get(), clickHandlers),
            ItemDependencies(tab, clickHandlers, component.imageLoaderProvider.get()),
            paging,
            javax.inject.Provider<LifecycleOwner> { fragment.viewLifecycleOwner },
            clickHandlers,
            tab,
            pagingStore,
        )
    }
}

/**
 * Fills the card search's result host (app.fragment2.SolbeRexResultFragment): the query state and both tabs' stores
 * of the host activity, and each tab's search action creator, which runs on the host fragment.
 */
class SolbeRexResultHostInjector(
    private val component: AppComponent,
    private val fragment: SolbeRexResultFragment,
) : AndroidInjector<SolbeRexResultFragment> {

    override fun inject(instance: SolbeRexResultFragment) {
        // Each call on this helper rebuilds its Dispatcher and factory. Only the activity scope
        // key is shared between calls.
        val stores = SolbeRexSearchStores(component, fragment)
        instance.androidInjector = component.dispatchingAndroidInjector()
        instance.trackingEventSubmitter = TrackingEventSubmitter(component.tracker())
        instance.searchQueryEditStateStore = stores.queryStore()
        // The host builds both tab creators on the host fragment. The tab injectors below also
        // build creators of their own on their own fragments.
        instance.simpleSearchAllActionCreator = AllActionCreator(
            component.apiErrorHandlerProvider.get(), stores.activityDispatcher(), fragment, stores.dependencies(),
        )
        instance.simpleSearchMyDataActionCreator = MyDataActionCreator(
            component.apiErrorHandlerProvider.get(), stores.activityDispatcher(), fragment, stores.dependencies(),
        )
        instance.allStore = stores.allStore()
        instance.myDataStore = stores.myDataStore()
        // Here the query store is wrapped in SearchLiveDataHolder, while the tab injectors wrap
        // the same store in LiveDataHolder.
        instance.solbeRexRequirementStateStore = SearchLiveDataHolder(stores.queryStore())
        // dependencies() runs again here, so this field holds a third SearchTelvaViaDependencies,
        // separate from the two given to the creators.
        instance.searchTelvaVia = stores.dependencies()
    }
}

/** Fills the card search's "My cards" tab: its list, the activity's tab store and its search action creator. */
class SolbeRexMyDataPageInjector(
    private val component: AppComponent,
    private val fragment: SolbeRexResultListFragment,
) : AndroidInjector<SolbeRexResultListFragment> {

    override fun inject(instance: SolbeRexResultListFragment) {
        val stores = SolbeRexSearchStores(component, fragment)
        instance.androidInjector = component.dispatchingAndroidInjector()
        // CompanyQuery.MyData and ScreenRoute.Factory.MY_DATA pick this tab's paging query and its
        // click source.
        instance.controller = stores.controller(CompanyQuery.MyData, ScreenRoute.Factory.MY_DATA)
        instance.solbeRexStateStore = stores.myDataStore()
        // The same activity tab store is set directly above and, here, again wrapped in
        // StateLiveDataHolder.
        instance.solbeRexResultScreenStateStore = StateLiveDataHolder(stores.myDataStore())
        instance.actionCreator = MyDataActionCreator(
            component.apiErrorHandlerProvider.get(), stores.activityDispatcher(), fragment, stores.dependencies(),
        )
        instance.activityScopeScreenStateStore = LiveDataHolder(stores.queryStore())
    }
}

/** Fills the card search's "All cards" tab: its list, the activity's tab store and its search action creator. */
class SolbeRexAllPageInjector(
    private val component: AppComponent,
    private val fragment: AllResultFragment,
) : AndroidInjector<AllResultFragment> {

    override fun inject(instance: AllResultFragment) {
        val stores = SolbeRexSearchStores(component, fragment)
        instance.androidInjector = component.dispatchingAndroidInjector()
        // On this tab the AllActionCreator goes into the field named screenInstanceStore. It is
        // built on this fragment with a Dispatcher on the activity scope.
        instance.screenInstanceStore = AllActionCreator(
            component.apiErrorHandlerProvider.get(), stores.activityDispatcher(), fragment, stores.dependencies(),
        )
        instance.activityScopeScreenStateStore = LiveDataHolder(stores.queryStore())
        // CompanyQuery.All and ScreenRoute.Factory.ALL pick this tab's paging query and its click
        // source.
        instance.controller = stores.controller(CompanyQuery.All, ScreenRoute.Factory.ALL)
        instance.solbeRexStateStore = stores.allStore()
        instance.solbeRexResultScreenStateStore = StateLiveDataHolder(stores.allStore())
    }
}
