/*
 * Injects DepartmentColleagueSearchActivity. createFactory pairs the app API client with the
 * activity scope from createScope, and every action creator and store in inject gets its own
 * Dispatcher this way. The activity's lifecycleScope is cached once through a DoubleCheck provider
 * and shared by the three action creators that run coroutines. Two state stores and one event
 * store are built through FluxStore.Factory and EventStore.Factory, keyed by the activity. The
 * search Epoxy controller is handed over as a provider, so the activity can build a new controller
 * each time it asks.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import dalvivel.TallaDexUseCase
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.list.DepartmentListEpoxyController
import com.welrerio.feature.dalvivel.list.SearchDepartmentColleagueEpoxyController
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import dagger.android.AndroidInjector
import store.DepartmentListScreenStateStore
import app.talladex.FetchDepartmentListActionCreator
import store.InitializeDepartmentListActionCreator
import app.talladex.SearchDepartmentColleagueActionCreator
import store.SearchDepartmentColleagueScreenStateStore
import store.ToggleFollowingColleagueStateActionCreator
import talladex.ToggleFollowingStateEventStore
import di.ComponentProviders
import flux.Dispatcher
import flux.EventStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider

class DepartmentColleagueSearchActivitySubcomponentImpl(
    val appComponent: AppComponent,
    val subcomponentFactory: DepartmentColleagueSearchActivity.Companion,
    val activity: DepartmentColleagueSearchActivity
) : AndroidInjector<Any> {

    /**
     * Each call reads the API client again and runs a checked scope lookup through createScope, so
     * the returned Dispatcher is a new instance every time.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(appComponent.apiClientProvider.get(), createScope())
    }

    /**
     * Reads the activity scope from ScopeHolder and checks it with Preconditions on every call.
     */
    fun createScope(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }

    /**
     * Caches the activity's lifecycleScope from id 0. All three coroutine-based action creators
     * receive this one scope.
     */
    val colleagueStateProvider: Provider<CoroutineScope> = DoubleCheck.provider(
        SwitchingProvider<CoroutineScope>(
            appComponent,
            this,
            0
        )
    )

    // Not cached: a new controller is built on every get().
    val searchControllerProvider = SwitchingProvider<SearchDepartmentColleagueEpoxyController>(
        appComponent,
        this,
        1
    )

    /**
     * Throws ClassCastException for targets other than DepartmentColleagueSearchActivity.
     */
    override fun inject(target: Any) {
        (target as DepartmentColleagueSearchActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Each of the three action creators gets a separate TallaDexUseCase over
            // AppComponent.tallaDexRepository(appComponent).
            instance.fetchDepartmentListActionCreator = FetchDepartmentListActionCreator(
                createFactory(),
                colleagueStateProvider.get(),
                appComponent.apiErrorHandlerProvider.get(),
                TallaDexUseCase(appComponent.tallaDexRepository())
            )
            instance.searchDepartmentColleagueActionCreator = SearchDepartmentColleagueActionCreator(
                createFactory(),
                colleagueStateProvider.get(),
                appComponent.apiErrorHandlerProvider.get(),
                TallaDexUseCase(appComponent.tallaDexRepository())
            )
            // Unlike the other creators, this one takes only a Dispatcher, with no scope, error
            // handler or use case.
            instance.initializeDepartmentListActionCreator = InitializeDepartmentListActionCreator(
                createFactory()
            )
            instance.toggleTallaDexStateActionCreator = ToggleFollowingColleagueStateActionCreator(
                createFactory(),
                colleagueStateProvider.get(),
                appComponent.apiErrorHandlerProvider.get(),
                TallaDexUseCase(appComponent.tallaDexRepository())
            )
            // Each factory call gets a fresh Dispatcher and a second scope lookup. The activity
            // and the store class are passed to create along with the constructor reference.
            instance.departmentListScreenStateStore = FluxStore.Factory(
                createFactory(),
                createScope()
            ).create(
                activity,
                DepartmentListScreenStateStore::class,
                ::DepartmentListScreenStateStore
            )
            instance.searchDepartmentColleagueScreenStateStore = FluxStore.Factory(
                createFactory(),
                createScope()
            ).create(
                activity,
                SearchDepartmentColleagueScreenStateStore::class,
                ::SearchDepartmentColleagueScreenStateStore
            )
            // The event store goes through EventStore.Factory rather than FluxStore.Factory, with
            // the same argument shape.
            instance.toggleFollowingStateEventStore = EventStore.Factory(
                createFactory(),
                createScope()
            ).create(
                activity,
                ToggleFollowingStateEventStore::class,
                ::ToggleFollowingStateEventStore
            )
            // The activity is passed for both constructor parameters, so it must satisfy both
            // parameter types.
            instance.departmentListEpoxyController = DepartmentListEpoxyController(
                activity,
                activity
            )
            // Wraps the uncached provider's get as a function, so each invocation yields a new
            // SearchDepartmentColleagueEpoxyController instead of one built at inject time.
            instance.searchDepartmentColleagueEpoxyControllerProvider = ComponentProviders.ControllerProvider(searchControllerProvider::get)
            instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
        }
    }

    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val subcomponent: DepartmentColleagueSearchActivitySubcomponentImpl,
        val id: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Id 0 reads lifecycleScope when it is first requested. Id 1 passes the image loader
            // plus the activity in four argument positions. Any other id throws AssertionError.
            return when (id) {
                0 -> subcomponent.activity.lifecycleScope as T
                1 -> SearchDepartmentColleagueEpoxyController(
                    appComponent.imageLoaderProvider.get(),
                    subcomponent.activity,
                    subcomponent.activity,
                    subcomponent.activity,
                    subcomponent.activity
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
