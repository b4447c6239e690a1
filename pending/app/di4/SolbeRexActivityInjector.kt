package app.di4

import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.screens.ScreenViewModel
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataTabPresenter
import app.search.telvavia.PagingConfig
import app.search.telvavia.PagingFactory
import app.search.telvavia.ProgressBarVisibilityStateStore
import app.search.telvavia.ScreenStateStore
import app.search.telvavia.SearchQueryActionCreator
import app.search.telvavia.SearchStore
import app.util2.ComposeUtils
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.solberex.SearchQueryStoreConstructor
import com.welrerio.feature.solberex.SearchResultStoreConstructor
import com.welrerio.feature.solberex.SearchScreenStoreConstructor
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Fills SolbeRexActivity's fields. Every Dispatcher and store factory here reads the activity
 * scope through !!, so that scope must be set before inject runs or a NullPointerException is
 * thrown.
 */
class SolbeRexActivityInjector(
    private val component: AppComponent,
    private val builder: SolbeRexActivity.Companion,
    private val activity: SolbeRexActivity
) : AndroidInjector<Any> {
    /**
     * Built lazily on first use. DoubleCheck then returns the same object on every get, so all
     * callers share one instance.
     */
    private val activityProvider: Provider<CoroutineScope> by lazy { DoubleCheck.provider(ActivityProvider(this)) }

    override fun inject(instance: Any) {
        // Any other type throws ClassCastException here.
        val target = instance as SolbeRexActivity
        target.androidInjector = component.createDispatchingInjector()
        target.viewModel = ScreenViewModel(component.actionDispatcher())
        target.pagingFactory = PagingFactory.Factory(
            component.apiErrorHandlerProvider.get(),
            createFactory(),
            activityProvider.get(),
            component.candidatesCountDeps(),
            component.telvaViaDependencies(),
            PagingConfig(ComposeUtils(19)),
            component.callSettingsRepositoryProvider.get()
        )
        // Only called; the result is not kept.
        AppComponent.legacyModuleRouter(component)
        target.searchQueryActionCreator = SearchQueryActionCreator(createFactory())
        target.viewModelFactory = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!)
        // Each wrapped store comes from its own FluxStore.Factory, so each one has a separate new
        // Dispatcher.
        target.progressBarVisibilityStateStore = ProgressBarVisibilityStateStore(
            FluxStore.Factory(
                createFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).create(activity, AllTabPresenter::class, SearchResultStoreConstructor),
            FluxStore.Factory(
                createFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).create(activity, MyDataTabPresenter::class, SearchScreenStoreConstructor)
        )
        target.screenStateStore = ScreenStateStore(
            FluxStore.Factory(
                createFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).create(activity, SearchStore::class, SearchQueryStoreConstructor)
        )

        target.tracker = component.tracker()
    }

    /**
     * Returns a new Dispatcher on each call. Callers never share one through this method.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!)
    }

    private class ActivityProvider<T>(
        private val injector: SolbeRexActivityInjector
    ) :
        Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The activity itself is the provided value. Because T is erased, this cast checks
            // nothing; a mismatch would only fail where the caller reads it as CoroutineScope.
            return injector.activity as T
        }
    }
}
