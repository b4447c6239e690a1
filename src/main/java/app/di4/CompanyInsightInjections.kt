package app.di4

import androidx.lifecycle.lifecycleScope
import app.detail.AnalysisReportFragment
import app.detail.AnalysisReportStore
import app.detail.LoadReportActionCreator
import app.finance.format.FinanceInfoActionCreator
import app.finance.format.FinanceInfoProvider
import app.finance.format.FinanceInfoStore
import app.finance.format.FinanceTextFormatter
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceClickListenerImpl
import app.injection.FinanceInfoFragment
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import com.welrerio.feature.companydetail.finance.epoxy.FinanceInfoEpoxyController
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import companydetail.dalnolor.flux.ContactDeps
import companydetail.dalnolor.flux.ContactStore
import dalnolor.ThreadActions

/**
 * The members that the activity and fragment components set on the company's finance and performance screen and
 * its two tabs, and on the company's executives list. The tabs' stores are kept in the fragment's ViewModelStore on the activity's screen instance, which
 * their action creators dispatch to.
 */
object CompanyInsightInjections {

  fun inject(component: ActivityCImpl, activity: FinanceAndPerformanceActivity) {
    activity.tracker = FinanceAndPerformanceTracker(AppComponent.getActionDispatcher(component.appComponent))
  }

  /** The executives list's loads go to its ContactViewModel, which Hilt's factory keeps on the same screen instance. */
  fun inject(component: ActivityCImpl, activity: MiriVelListActivity) {
    val appComponent = component.appComponent
    val context = appComponent.contextProvider.get()
    activity.contextHelper = IntentFactoryImpl(context)
    activity.localeSetting = LocaleSetting(0)
    activity.tracker = AppComponent.getActionDispatcher(appComponent)
    activity.miriVelListViewPropertyFactory = ThreadActions(context.resources)
    activity.initialLoadingDalnoLorActionCreator = ContactStore(component.createDispatcher(), lazy { appComponent.candidatesCountDeps() })
    activity.pagingLoadingDalnoLorActionCreator = ContactDeps(component.createDispatcher(), lazy { appComponent.candidatesCountDeps() })
  }

  fun inject(component: FragmentCImpl, fragment: FinanceInfoFragment) {
    val appComponent = component.appComponent
    val tracker = AppComponent.getActionDispatcher(appComponent)
    fragment.actionCreator =
      FinanceInfoActionCreator(component.createDispatcher(), FinanceTextFormatter(appComponent.contextProvider.get()))
    fragment.store = component.createStoreFactory().createForFragment(fragment, FinanceInfoStore::class, ::FinanceInfoStore)
    fragment.epoxyController = FinanceInfoEpoxyController(
      FinanceClickListenerImpl(fragment, FinanceInfoProvider(component.createDispatcher())),
      FinanceAndPerformanceTracker(tracker),
      tracker,
    )
  }

  /** The report is read from the company repository's memory, where the company detail's fetch put it. */
  fun inject(component: FragmentCImpl, fragment: AnalysisReportFragment) {
    val appComponent = component.appComponent
    fragment.loadAnalysisReportFromMemoryActionCreator = LoadReportActionCreator(
      component.createDispatcher(),
      component.activityComponent.fragmentActivityProvider.get().lifecycleScope,
      appComponent.candidatesCountDeps().analysisReportOnMemoryDataSource,
    )
    fragment.analysisReportLoadStateStore =
      component.createStoreFactory().createForFragment(fragment, AnalysisReportStore::class, ::AnalysisReportStore)
    fragment.tracker = AppComponent.getActionDispatcher(appComponent)
  }
}
