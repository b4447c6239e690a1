/*
 * Wires the department search result activity by hand from the app component, both as a generic
 * injector and through the feature's own injector interface.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.dalvivel.listeners.DepartmentSearchResultInjector
import app.talladex.FetchDepartmentListWithQueryActionCreator
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.dalvivel.list.DepartmentSearchResultEpoxyController
import dagger.android.AndroidInjector
import dalvivel.TallaDexUseCase
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import store.DepartmentListScreenStateStore

/**
 * Injects the department search result: its list store goes into the activity's view model store,
 * where the activity's viewModels() finds it, and its fetch shares the store's screen instance.
 */
class DepartmentSearchResultActivityInjector(val component: AppComponent) : AndroidInjector<Any>, DepartmentSearchResultInjector {

    /**
     * Casts before delegating, so any instance other than a DepartmentSearchResultActivity throws
     * ClassCastException.
     */
    override fun inject(instance: Any) = injectDepartmentSearchResult(instance as DepartmentSearchResultActivity)

    override fun injectDepartmentSearchResult(activity: DepartmentSearchResultActivity) {
        activity.androidInjector = component.createDispatchingInjector()
        // Read once, so the store factory's Dispatcher and the fetch action creator's Dispatcher
        // carry this same scope.
        val scope = ScopeHolder.fromActivity(activity).scope
        // The returned store is discarded; the call is made only to create and register it for the
        // activity.
        FluxStore.Factory(Dispatcher(component.apiClientProvider.get(), scope), scope)
            .create(activity, DepartmentListScreenStateStore::class, ::DepartmentListScreenStateStore)
        // The activity is passed twice, filling two constructor roles of the controller.
        activity.departmentSearchResultEpoxyController = DepartmentSearchResultEpoxyController(activity, activity)
        // Fetches run on the activity's lifecycle scope, with the API error handler and a new
        // TallaDexUseCase over the component's repository.
        activity.fetchDepartmentListWithQueryActionCreator = FetchDepartmentListWithQueryActionCreator(
            Dispatcher(component.apiClientProvider.get(), scope),
            activity.lifecycleScope,
            component.apiErrorHandlerProvider.get(),
            TallaDexUseCase(component.tallaDexRepository()),
        )
    }
}
