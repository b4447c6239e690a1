/*
 * Sets up a SolbeRexActivity's search screen. inject assigns a tracker wrapper, a dependency
 * bundle for recently viewed action creators, a pager factory and navigators. It also assigns the
 * query edit action creator, a store factory and two stores. The coroutine scope in the recently
 * viewed bundle comes from a lazy, memoized provider, and createFactory supplies a new Dispatcher
 * to each consumer.
 */
package app.di4

import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.screens.SolbeRexTracker as ScreenViewModel
import app.camera.SearchScopeStore
import app.recentlyviewed2.RecentlyViewedActionCreator
import app.recentlyviewed2.ScreenStateHolder as PagingConfig
import app.settings.SearchSettings
import sn.ProgressBarVisibilityStateStore
import sn.SearchScreenStore as ScreenStateStore
import sn.SearchQueryEditActionCreator as SearchQueryActionCreator
import app.util2.ComposeUtils
import com.welrerio.feature.solberex.SolbeRexActivity
import dm.Navigator
import vn.SearchPager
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
     * Created on first access. DoubleCheck then returns the activity object on every get.
     */
    private val activityProvider: Provider<CoroutineScope> by lazy { DoubleCheck.provider(ActivityProvider(this)) }

    override fun inject(instance: Any) {
        val target = instance as SolbeRexActivity
        target.androidInjector = component.createDispatchingInjector()
        target.tracker = ScreenViewModel(component.tracker())
        // Assigns a Dependencies bundle, not an action creator. It carries an error handler, a
        // Dispatcher, the coroutine scope and component-supplied settings.
        target.recentlyViewedActionCreatorFactory = RecentlyViewedActionCreator.Dependencies(
            component.apiErrorHandlerProvider.get(),
            createFactory(),
            activityProvider.get(),
            component.candidatesCountDeps(),
            component.telvaViaDependencies(),
            PagingConfig(ComposeUtils(19)),
            component.callSettingsRepositoryProvider.get()
        )
        target.pagingFactory = SearchPager.Factory()
        // The navigator's search settings read per-user preferences built over the component's
        // default preferences.
        target.navigator = Navigator(activity, SearchSettings(SearchScopeStore(data.local.PerUserPreferences(component.defaultPreferencesProvider.get()))))
        target.advancedSearchModuleRouter = app.search5.SearchNavigator(activity)
        // Only called; the result is not kept.
        AppComponent.legacyModuleRouter(component)
        target.searchQueryEditActionCreator = SearchQueryActionCreator(createFactory())
        // The factory is handed to the activity as is, holding its own Dispatcher and the activity
        // scope's key.
        target.factory = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!)
        // Each store comes from its own FluxStore.Factory, so each one has a separate new
        // Dispatcher.
        target.progressBarVisibilityStateStore =
            FluxStore.Factory(
                createFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).create(activity, ProgressBarVisibilityStateStore::class, ::ProgressBarVisibilityStateStore)
        target.screenStateStore =
            FluxStore.Factory(
                createFactory(),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
            ).create(activity, ScreenStateStore::class, ::ScreenStateStore)
    }

    /**
     * Called once per consumer, giving each a new Dispatcher. It throws NullPointerException if
     * the activity scope has no key.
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
            // Returns the injector's activity. DoubleCheck keeps whatever the first call returns.
            return injector.activity as T
        }
    }
}
