/*
 * Builds and injects the dependencies of SearchTelvaViaResultFragment. Five provider fields wrap
 * one indexed SearchResultProvider, whose get() picks a binding by its index. All but the
 * lifecycle-owner provider are memoized by DoubleCheck, so repeated get() calls return one
 * instance per injector. inject() assembles the epoxy controller, stores and action creators from
 * these providers and from AppComponent. The list store and paging creator use the fragment's
 * scope key, while the search and filter stores and SearchTelvaViaDependencies use the activity's
 * key from requireActivityScope.
 */
package app.di4

import androidx.lifecycle.LifecycleOwner
import solberex.SolbeRexPagingActionCreator
import dagger.internal.Preconditions as ProvisionChecks
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck as Caching
import javax.inject.Provider as InstanceProvider
import app.itemlist.ItemDependencies
import app.screens.ScreenRoute
import app.screens.StateFactory
import app.screens.StateFactoryImpl
import app.search.telvavia.SearchTelvaViaDependencies
import app.search.telvavia.SearchTelvaViaUseCase
import app.search.telvavia.SearchResultMapper
import app.search.telvavia.SearchResultState
import app.search.telvavia.SearchResultStore
import app.search.telvavia.StateLiveDataHolder
import app.search.filter.FilterChangeActionCreator
import app.search.filter.FilterStore
import app.search.result.SearchTelvaViaResultFragment
import app.search.result.SearchPagingMapper
import app.search.result.SearchResultListStore
import app.supplier.IndexedSupplier
import app.ui.callbacks2.CompanyQuery
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultModel
import dagger.android.AndroidInjector

/**
 * The providers below capture this injector but read its fields only when get() is called, so
 * building the fields never runs a binding.
 */
class SolbeRexResultFragmentInjector2(
    val appComponent: AppComponent,
    val builder: SearchTelvaViaResultFragment.Builder,
    val fragment: SearchTelvaViaResultFragment
) : AndroidInjector<Any> {
  /**
   * Index 0 delegates to searchResultProvider, so this StateFactory is the same cached
   * StateFactoryImpl that searchResultProvider hands out. The delegation works only because get()
   * runs after every field, including the later searchResultProvider, has been assigned.
   */
  val resultProvider: InstanceProvider<StateFactory> =
      Caching.provider(SearchResultProvider<StateFactory>(appComponent, this, 0))
  val searchResultProvider: InstanceProvider<StateFactoryImpl> =
      Caching.provider(SearchResultProvider<StateFactoryImpl>(appComponent, this, 1))
  val pagingProvider: InstanceProvider<SolbeRexPagingActionCreator> =
      Caching.provider(
          SearchResultProvider<SolbeRexPagingActionCreator>(appComponent, this, 2))
  /**
   * This provider is left uncached, so each get() reads fragment.viewLifecycleOwner afresh. The
   * provider itself, not a value, goes to the epoxy controller. AndroidX throws
   * IllegalStateException if viewLifecycleOwner is read while the fragment has no view.
   */
  val viewLifecycleOwnerProvider: SearchResultProvider<LifecycleOwner> =
      SearchResultProvider(appComponent, this, 3)
  val myDataPresenterProvider: InstanceProvider<SearchTelvaViaDependencies> =
      Caching.provider(SearchResultProvider<SearchTelvaViaDependencies>(appComponent, this, 4))

  override fun inject(instance: Any) {
    // The cast throws ClassCastException for any other type. The rest of inject builds from the
    // constructor's fragment field, not from instance.
    instance as SearchTelvaViaResultFragment
    instance.androidInjector = appComponent.createDispatchingInjector()
    val modelFactory =
        SolbeRexResultModel.Factory(
            appComponent.imageLoaderProvider.get(),
            resultProvider.get(),
        )
    val query = CompanyQuery.MyData
    val itemDependencies =
        ItemDependencies(
            query,
            searchResultProvider.get(),
            appComponent.imageLoaderProvider.get()
        )
    val pagingActionCreator = pagingProvider.get()
    val stateFactory = searchResultProvider.get()
    val listClient = appComponent.apiClientProvider.get()
    // checkNotNullFromProvides throws NullPointerException if the key is null. The list dispatcher
    // and store below are tied to the fragment, unlike the activity-owned stores built later.
    val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    ProvisionChecks.checkNotNullFromProvides(dispatcherScope)
    val listDispatcher = Dispatcher(listClient, dispatcherScope)
    val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    ProvisionChecks.checkNotNullFromProvides(storeScope)
    val listStore =
        FluxStore.Factory(listDispatcher, storeScope)
            .create(fragment, SearchResultListStore::class, ::SearchResultListStore)
    instance.epoxyController =
        SolbeRexResultListEpoxyController(
            modelFactory,
            itemDependencies,
            pagingActionCreator,
            viewLifecycleOwnerProvider,
            stateFactory,
            query,
            listStore)

    // Each createSearchViewModelProvider call builds a new Dispatcher and FluxStore.Factory. The
    // store and the StateLiveDataHolder each get the result of their own call.
    instance.searchResultStore = createSearchViewModelProvider()
    // StateLiveDataHolder
    instance.stateLiveDataHolder = StateLiveDataHolder(createSearchViewModelProvider())
    // SearchActionCreatorProvider
    instance.searchActionCreator = myDataPresenterProvider.get()
    createFilterViewModelProvider()
    instance.filterChangeActionCreator =
        FilterChangeActionCreator(createFilterViewModelProvider())
  }

  // The index selects which binding this provider creates.
  @Suppress("UNCHECKED_CAST")
  class SearchResultProvider<T>(
      val appComponent: AppComponent,
      val injector: SolbeRexResultFragmentInjector2,
      val i: Int,
  ) : InstanceProvider<T> {

    override fun get(): T {
      // Indices: 0 StateFactory (shared with 1), 1 StateFactoryImpl, 2 paging action creator, 3
      // view lifecycle owner, 4 SearchTelvaViaDependencies. The cast to T is unchecked, so a
      // mismatched index and type fails only where the value is used. An unknown index throws
      // AssertionError.
      return when (i) {
        0 -> {
          injector.searchResultProvider.get()
        }
        1 -> {
          // RESULT_MYDATA is the source here, which matches the CompanyQuery.MyData query that
          // inject passes to the controller.
          StateFactoryImpl(
              injector.fragment,
              ScreenRoute(AppComponent.getActionDispatcher(injector.appComponent)),
              ScreenRoute.Source.RESULT_MYDATA,
              AppComponent.intentFactory(appComponent),
              AppComponent.companyDetailIntentFactory(appComponent))
        }
        2 -> {
          val errorHandler = appComponent.apiErrorHandlerProvider.get()
          val client = injector.appComponent.apiClientProvider.get()
          // This uses the fragment's scope key, as the list store in inject does.
          val scope = ScopeHolder.Provider.getOrCreateForFragment(injector.fragment).key
          ProvisionChecks.checkNotNullFromProvides(scope)
          SolbeRexPagingActionCreator(
              errorHandler,
              Dispatcher(client, scope),
              injector.fragment,
              SearchPagingMapper(),
              CompanyQuery.MyData,
              appComponent.solbeRexRepositoryProvider.get(),
              IndexedSupplier(5))
        }
        3 -> {
          injector.fragment.viewLifecycleOwner
        }
        4 -> {
          val errorHandler = appComponent.apiErrorHandlerProvider.get()
          val component = injector.appComponent
          val client = component.apiClientProvider.get()
          // This uses the activity's scope, unlike index 2. requireActivityScope throws if the
          // fragment is not attached.
          val scope = injector.requireActivityScope()
          SearchTelvaViaDependencies(
              errorHandler,
              Dispatcher(client, scope),
              injector.fragment,
              SearchTelvaViaUseCase(
                  component.solbeRexRepositoryProvider.get(),
                  component.currentUserProvider(),
                  component.accountRepository(),
                  SearchResultMapper(),
                  IndexedSupplier(5),
                  component.callSettingsRepositoryProvider.get(),
              ),
          )
        }
        else -> throw AssertionError(i)
      } as
          T
    }
  }

  /**
   * requireActivity throws IllegalStateException when the fragment has no activity. This method
   * and the two create methods below may therefore run only while the fragment is attached.
   */
  fun requireActivityScope(): ScopeHolder.ActivityScope {
    val activity = fragment.requireActivity()
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    ProvisionChecks.checkNotNullFromProvides(scope)
    return scope
  }

  fun createSearchViewModelProvider(): FluxStore<SearchResultState> {
    val client = appComponent.apiClientProvider.get()
    val dispatcherScope = requireActivityScope()
    val dispatcher = Dispatcher(client, dispatcherScope)
    val storeScope = requireActivityScope()
    val factory = FluxStore.Factory(dispatcher, storeScope)
    val activity = fragment.requireActivity()
    // The activity, not the fragment, is passed as the owner to create, unlike the list store in
    // inject.
    return factory.create(activity, SearchResultStore::class, ::SearchResultStore)
  }

  /**
   * This follows the same steps as createSearchViewModelProvider, but for FilterStore.
   */
  fun createFilterViewModelProvider(): FilterStore {
    val client = appComponent.apiClientProvider.get()
    val dispatcherScope = requireActivityScope()
    val dispatcher = Dispatcher(client, dispatcherScope)
    val storeScope = requireActivityScope()
    val factory = FluxStore.Factory(dispatcher, storeScope)
    val activity = fragment.requireActivity()
    return factory.create(activity, FilterStore::class, ::FilterStore)
  }
}
