package app.di4

import androidx.lifecycle.ViewModelProvider
import app.screen3.NonNullChecker
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity
import app.location.LocaleSetting
import dagger.android.AndroidInjector
import analysislist.FetchMiteTraListActionCreator
import analysislist.MiteTraListStore
import reportlist.ReportListReducer as FinancialAnalysisReducer
import feature.mitetra.reportlist.ReportListResources
import feature.mitetra.reportlist.ReportListStateMapper
import screeninstance.Dispatcher
import screeninstance.ScreenInstance

/**
 * Injects MiteTraListActivity with the fetch action creator, the store and the tracker.
 * The module argument is not kept.
 */
class MiteTraListActivityInjector constructor(
    val component: AppComponent,
    miteTraListModule: MiteTraListActivity.Companion,
    val activity: MiteTraListActivity
) :
    AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // instance must be a MiteTraListActivity, or the cast throws ClassCastException.
        val target = instance as MiteTraListActivity
        target.androidInjector = component.createDispatchingInjector()
        val fetchApiClient = component.apiClientProvider.get()
        // Every scope here comes from ofActivity(activity), so both dispatchers are bound to the
        // activity's screen instance.
        val fetchScope = ScreenInstance.ofActivity(activity).scope
        NonNullChecker.checkNotNull(fetchScope)
        target.fetchActionCreator =
            FetchMiteTraListActionCreator(
                Dispatcher(
                    fetchApiClient,
                    fetchScope
                ),
                component.createCompanyUseCase(),
                LocaleSetting(0)
            )
        val storeApiClient = component.apiClientProvider.get()
        val storeScope = ScreenInstance.ofActivity(activity).scope
        NonNullChecker.checkNotNull(storeScope)
        val storeDispatcher = Dispatcher(storeApiClient, storeScope)
        val factoryScope = ScreenInstance.ofActivity(activity).scope
        NonNullChecker.checkNotNull(factoryScope)
        val factory = MiteTraListStore.Factory(
            storeDispatcher,
            factoryScope,
            ReportListStateMapper(
                ReportListResources(
                    MiteTraListActivity.ContextHolder(
                        component.contextProvider.get()
                    )
                )
            ),
            FinancialAnalysisReducer()
        )
        // ViewModelProvider returns the MiteTraListStore already held in
        // activity.viewModelStore if there is one. The factory and its mapper are used only on
        // first creation, and the store outlives configuration changes.
        target.store = ViewModelProvider(
            activity.viewModelStore,
            factory,
            activity.defaultViewModelCreationExtras
        )[MiteTraListStore::class]
        target.tracker = AppComponent.getActionDispatcher(component)
    }
}
