/*
 * Fills a SearchFragment's injected fields from the app component: a search store, two action
 * creators, two tab presenters, a live-data holder and search dependencies. Each store and
 * presenter is built by a Store.FluxStoreFactory from a fresh Dispatcher and the activity's scope
 * key, with the fragment's activity as owner. The private helpers repeat the scope lookup and the
 * component provider calls on every use, so each consumer gets its own Dispatcher object. The
 * fragment itself, typed as a CoroutineScope, reaches both action creators through one Dagger
 * DoubleCheck provider.
 */
package app.di4

import analytics.SearchEventLogger
import dagger.internal.Preconditions as Checks
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.ScopeHolder
import flux.Store
import kotlinx.coroutines.CoroutineScope
import dagger.internal.DoubleCheck as CachedProvider
import javax.inject.Provider
import search.SearchFragment
import app.search.telvavia.AllActionCreator
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataActionCreator
import app.search.telvavia.MyDataTabPresenter
import app.search.telvavia.SearchTelvaViaDependencies
import searchresult.SearchTelvaViaMapper
import app.search.telvavia.SearchLiveDataHolder
import searchstore.FluxStore
import util.ListUtils

class FragmentInjector(
    private val component: AppComponent,
    private val subcomponentBuilder: SearchFragment.InjectionModule,
    private val fragment: SearchFragment
) : AndroidInjector<SearchFragment> {

    /**
     * Fields are set on instance, but requireActivity is called on the constructor's fragment.
     * That fragment must already be attached, since requireActivity throws IllegalStateException
     * otherwise.
     */
    override fun inject(instance: SearchFragment) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        instance.logger = SearchEventLogger(component.analyticsTracker)
        instance.searchStore = createRepositoryBundle()
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val actionDispatcher = getActivityDispatcher()
        // This is the fragment itself as a CoroutineScope. DoubleCheck returns the object it
        // stored on the first get, so both action creators share this scope.
        val scopedApplier = dispatcherProvider.get()
        // Each createViewModel call builds new SearchTelvaViaDependencies with its own mapper, so
        // both action creators and dependencies hold separate bundles.
        val bundle = createViewModel()
        instance.allActionCreator = AllActionCreator(apiErrorHandler, actionDispatcher, scopedApplier, bundle)
        // The MyData action creator repeats the same four lookups, so it gets a separate
        // Dispatcher, scope read and dependencies object from the All action creator.
        val apiErrorHandler1 = component.apiErrorHandlerProvider.get()
        val actionDispatcher1 = getActivityDispatcher()
        val scopedApplier1 = dispatcherProvider.get()
        val bundle1 = createViewModel()
        instance.myDataActionCreator = MyDataActionCreator(apiErrorHandler1, actionDispatcher1, scopedApplier1, bundle1)
        val dispatcher = getActivityDispatcher()
        val scopeHolder = getScopeHolder()
        val fluxStoreFactory = Store.FluxStoreFactory(dispatcher, scopeHolder)
        val activity = fragment.requireActivity()
        val modelClass = AllTabPresenter::class
        // The factory gets the activity as owner, the presenter class and the presenter's
        // constructor reference to build it.
        instance.allTabPresenter = fluxStoreFactory.create(activity, modelClass, ::AllTabPresenter)
        val dispatcher1 = getActivityDispatcher()
        val scopeHolder1 = getScopeHolder()
        val fluxStoreFactory1 = Store.FluxStoreFactory(dispatcher1, scopeHolder1)
        val fragmentActivity = fragment.requireActivity()
        val modelClass1 = MyDataTabPresenter::class
        instance.myDataTabPresenter = fluxStoreFactory1.create(fragmentActivity, modelClass1, ::MyDataTabPresenter)
        // This bundle comes from a second createRepositoryBundle call, not from the searchStore
        // field set at the start of inject.
        val repositoryBundle = createRepositoryBundle()
        instance.searchLiveDataHolder = SearchLiveDataHolder(repositoryBundle)
        instance.dependencies = createViewModel()
    }

    /**
     * Builds a new Dispatcher on every call from the component's API client and a fresh scope-key
     * lookup. Nothing is cached here.
     */
    private fun getActivityDispatcher(): Dispatcher {
        val scopedApplier = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        return Dispatcher(scopedApplier, activityScope)
    }

    /**
     * Reads the scope key for the fragment's activity and passes it through Dagger's non-null
     * check, which throws NullPointerException if the key is null.
     */
    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        Checks.checkNotNullFromProvides(scope)
        return scope
    }

    /**
     * Returns the fragment itself as the CoroutineScope. It is reached only through the
     * DoubleCheck wrapper in dispatcherProvider.
     */
    private class FragmentProvider(private val injector: FragmentInjector) : Provider<CoroutineScope> {
        override fun get(): CoroutineScope {
            return injector.fragment
        }
    }

    private fun createRepositoryBundle(): FluxStore {
        val dispatcher = getActivityDispatcher()
        val scopeHolder = getScopeHolder()
        val fluxStoreFactory = Store.FluxStoreFactory(dispatcher, scopeHolder)
        val activity = fragment.requireActivity()
        val modelClass = FluxStore::class
        return fluxStoreFactory.create(activity, modelClass, ::FluxStore)
    }

    /**
     * Each call takes the component's search repository, use case, account repository and
     * storeProvider value, and pairs them with a new mapper and a new ListUtils.
     */
    private fun createViewModel(): SearchTelvaViaDependencies {
        val searchRepository = component.searchRepositoryProvider.get()
        val searchUseCase = component.searchUseCase
        val accountRepository = component.repository
        val mapper = SearchTelvaViaMapper()
        val f = ListUtils(5)
        val welrerioError = component.storeProvider.get()
        return SearchTelvaViaDependencies(searchRepository, searchUseCase, accountRepository, mapper, f, welrerioError)
    }

    /**
     * DoubleCheck stores the fragment on the first get and returns that same object afterwards.
     * The property is declared after the methods, but it is still set during construction, before
     * inject can run.
     */
    private val dispatcherProvider: Provider<CoroutineScope> = CachedProvider.provider(FragmentProvider(this))
}
