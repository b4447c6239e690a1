/*
 * Fills a SimpleSearchCompanyResultListActivity in one call. The screen instance id is read from
 * the activity first. Local builders then make a Dispatcher and a SimpleSearchUseCase on that id
 * for each consumer. The result view model is registered in the activity's ViewModelStore, and the
 * routers, locale and tracker are set last.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.camera.SearchScopeStore
import app.companysearch.state.CompanyListStateReducer
import app.location.LocaleSetting
import app.search.SimpleSearchUseCase
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.companydetail.CompanyDetailRouter
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import dagger.android.AndroidInjector
import data.local.PerUserPreferences
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import searchrouter.SolbeRexModuleRouter
import simplesearch.companyresult.InitialSearchCompanyActionCreator
import simplesearch.companyresult.PagingSearchCompanyActionCreator
import simplesearch.companyresult.SearchCompanyResultViewModel
import simplesearchview.SimpleSearchCompanyResultListScreenViewPropertyFactory

/**
 * Injects the simple search's company result list: its store and both search creators share the
 * activity's screen instance; each creator gets its own Dispatcher and SimpleSearchUseCase.
 */
class SimpleSearchCompanyResultListInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // Any other instance type fails here with a ClassCastException before any field is set.
        val activity = instance as SimpleSearchCompanyResultListActivity
        activity.androidInjector = component.createDispatchingInjector()
        // This id is read once, so the view model and every Dispatcher built below share the same
        // screen instance.
        val screenInstanceId = ScopeHolder.fromActivity(activity).scope
        // These are local functions, not values, so each call builds a new object.
        fun dispatcher() = Dispatcher(component.apiClientProvider.get(), screenInstanceId)
        fun useCase() = SimpleSearchUseCase(
            component.telvaViaRepositoryProvider.get(),
            AppComponent.createSessionManager(component),
            SearchScopeStore(PerUserPreferences(component.defaultPreferencesProvider.get())),
        )
        // The screen's store goes into the activity's view model store here, where the activity's
        // viewModels() finds it.
        ViewModelProvider(activity, viewModelFactory {
            // The initializer runs only when the store holds no SearchCompanyResultViewModel yet.
            // Otherwise the stored view model is returned, and this Dispatcher and reducer are
            // never built.
            initializer { SearchCompanyResultViewModel(dispatcher(), screenInstanceId, CompanyListStateReducer()) }
        })[SearchCompanyResultViewModel::class.java]
        // Each creator receives its own Dispatcher and its own use case. Both are built from the
        // same screen id and the default preferences.
        activity.initialSearchCompanyActionCreator = InitialSearchCompanyActionCreator(dispatcher(), useCase())
        activity.pagingSearchCompanyActionCreator = PagingSearchCompanyActionCreator(dispatcher(), useCase())
        activity.simpleSearchCompanyResultListScreenViewPropertyFactory = SimpleSearchCompanyResultListScreenViewPropertyFactory()
        // LocaleSetting(0) is built twice, here and for the intent factory, so the activity and
        // the factory hold separate instances.
        activity.localeSetting = LocaleSetting(0)
        activity.solbeRexModuleRouter = SolbeRexModuleRouter(activity)
        activity.companyDetailRouter = CompanyDetailRouter(
            activity,
            CompanyDetailIntentFactory(activity, component.callSettingsRepositoryProvider.get(), LocaleSetting(0)),
        )
        activity.tracker = AppComponent.createMixpanelTracker(component)
    }
}
