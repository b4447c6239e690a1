/*
 * Fills the analysis report activity's fields when it is injected. One screen instance key, taken
 * from the constructor's activity, is shared by the fetch action creator's Dispatcher and the
 * store's Dispatcher. Fetched results therefore reach that screen's MiteTraReportStore.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.financial.FetchMiteTraReportActionCreator
import app.financial.MiteTraReportStore
import app.listeners.ValueHolder
import app.location.LocaleSetting
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import dagger.android.AndroidInjector
import network.NetworkChecker
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

/**
 * Injects one company's analysis report screen (made by MiteTraReportSubcomponentFactory): its report is fetched
 * through the company repository's API into the store on the activity's screen instance.
 */
class Tracker2(
  val component: AppComponent,
  module: MiteTraReportActivity.Companion,
  val activity: MiteTraReportActivity,
) : AndroidInjector<Any> {

  override fun inject(instance: Any) {
    // Any other type fails here with a ClassCastException.
    val target = instance as MiteTraReportActivity
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    target.androidInjector = component.createDispatchingInjector()
    target.fetchActionCreator = FetchMiteTraReportActionCreator(
      component.apiErrorHandlerProvider.get(),
      Dispatcher(component.apiClientProvider.get(), scope),
      activity.lifecycleScope,
      ValueHolder(component.candidatesCountDeps()),
      NetworkChecker(component.contextProvider.get()),
    )
    target.tracker = AppComponent.getActionDispatcher(component)
    // The factory builds the store with the MiteTraReportStore constructor reference, on the same
    // scope as the fetch action creator.
    target.store = FluxStore.Factory(Dispatcher(component.apiClientProvider.get(), scope), scope)
      .createForActivity(activity, MiteTraReportStore::class, ::MiteTraReportStore)
    target.companyDetailNavigator = CompanyDetailIntentFactory(
      component.contextProvider.get(), component.callSettingsRepositoryProvider.get(), LocaleSetting,
    )
  }
}
