/*
 * Injects RecentlyViewedItemsFragment with its epoxy controller, store and action creator. A
 * single DoubleCheck-memoized provider builds the StateFactoryImpl that the controller uses.
 * inject reads the fragment's lazyState value for both the store and the action creator. The
 * store's and the action creator's Dispatchers each pair an API client with the fragment's scope
 * key.
 */
package app.di4

import dagger.internal.Preconditions
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.util2.ComposeUtils as IndexedFunction
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.recentlyviewed.RecentlyViewedItemsFragment
import app.recentlyviewed2.ScreenStateHolder as SolbeRexResultMapper
import app.recentlyviewed.flux.RecentlyViewedActionCreator as RecentlyViewedItemsActionCreator
import app.recentlyviewed.flux.RecentlyViewedStore as RecentlyViewedItemsStore
import app.screens.SearchTabsController as ScreenRoute
import app.intent2.IntentFactoryImpl
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import locale.LocaleSetting
import app.screens.StateFactoryImpl
import com.welrerio.feature.solberex.recentlyviewed.epoxy.RecentlyViewedItemsEpoxyController
import dagger.android.AndroidInjector

class RecentlyViewedActivityInjector(
    val appComponent: AppComponent,
    val builder: RecentlyViewedItemsFragment.Companion,
    val fragment: RecentlyViewedItemsFragment
) : AndroidInjector<Any> {

  /**
   * Cached, so one StateFactoryImpl is made per injector, on the first get() inside inject.
   */
  val presenterProvider: Provider<StateFactoryImpl> =
      DoubleCheck.provider(
          RecentlyViewedPresenterProvider<StateFactoryImpl>(appComponent, this))

  override fun inject(instance: Any) {
    instance as RecentlyViewedItemsFragment
    instance.androidInjector = appComponent.createDispatchingInjector()
    // presenterProvider.get() runs first here, so the fragment must already have a context for the
    // provider's requireContext call.
    instance.controller = RecentlyViewedItemsEpoxyController(presenterProvider.get())
    // checkNotNullFromProvides throws NullPointerException when the value is null. The same value
    // is read again for the action creator.
    val query = fragment.lazyState.value
    Preconditions.checkNotNullFromProvides(query)
    val storeClient = appComponent.apiClientProvider.get()
    val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    Preconditions.checkNotNullFromProvides(dispatcherScope)
    val storeDispatcher = Dispatcher(storeClient, dispatcherScope)
    val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    Preconditions.checkNotNullFromProvides(storeScope)
    val store =
        FluxStore.Factory(storeDispatcher, storeScope)
            .create(fragment, RecentlyViewedItemsStore::class) { dispatcher, id ->
              // The store is built with the fragment's tab.
              RecentlyViewedItemsStore(dispatcher, id, query)
            }
    instance.store = store
    // ActionCreator
    val errorHandler = appComponent.apiErrorHandlerProvider.get()
    val actionClient = appComponent.apiClientProvider.get()
    val actionScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    Preconditions.checkNotNullFromProvides(actionScope)
    val actionDispatcher = Dispatcher(actionClient, actionScope)
    val actionQuery = fragment.lazyState.value
    Preconditions.checkNotNullFromProvides(actionQuery)
    instance.actionCreator =
        RecentlyViewedItemsActionCreator(
            errorHandler,
            actionDispatcher,
            fragment,
            actionQuery,
            appComponent.candidatesCountDeps(),
            appComponent.telvaViaDependencies(),
            SolbeRexResultMapper(IndexedFunction(19)),
            appComponent.callSettingsRepositoryProvider.get())
  }

  class RecentlyViewedPresenterProvider<T>(
      val appComponent: AppComponent,
      val injector: RecentlyViewedActivityInjector,
  ) : Provider<T> {

    /**
     * The cast to T is unchecked; this provider builds a StateFactoryImpl whatever T is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Inside with(injector), an unqualified appComponent would name the injector's field. The
      // this@ labels select the provider's own appComponent instead.
      return with(injector) {
        // The legacyModuleRouter result is cast to IntentFactoryImpl, which throws
        // ClassCastException for another type. requireContext throws IllegalStateException if the
        // fragment is not attached.
        StateFactoryImpl(
            fragment,
            ScreenRoute(AppComponent.getActionDispatcher(injector.appComponent)),
            ScreenRoute.Factory.RECENTLY_VIEWED,
            AppComponent.legacyModuleRouter(this@RecentlyViewedPresenterProvider.appComponent) as IntentFactoryImpl,
            CompanyDetailIntentFactory(fragment.requireContext(),
                this@RecentlyViewedPresenterProvider.appComponent.callSettingsRepositoryProvider.get(), LocaleSetting))
            as T
      }
    }
  }
}
