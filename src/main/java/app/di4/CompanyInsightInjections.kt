/*
 * Holds separate inject overloads for three activities and two fragments; each overload takes
 * either an activity or a fragment component. Company data is reached through
 * candidatesCountDeps(), which returns the one company repository cached per AppComponent, so all
 * these screens share it. Action creators take their dispatchers from the passed component, and
 * fragment stores come from that component's store factory keyed by store class.
 */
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
import app.company.detail.CompanyDetailMapper
import app.company.detail2.CompanyDetailUiMapper
import app.company.detail2.DataSourceMapper
import app.company.detail2.InfoRowFactory
import app.companydetail.ui.CompanyInfoFormatter
import app.companyinfo.state.CompanyInfoMapper
import app.companyinfo.state.LineChartMapper
import app.state5.ResourceProvider
import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import company.detail.CompanyStateFactory
import companydetails.flux.CompanyInfoDispatcher
import companydetails.flux.ConfirmInformationNavigation
import companydetails.flux.ConfirmPrefixDispatcher
import companydetails.flux.FetchCompanyV2ActionCreator
import companydetails.flux.FetchCompanyV2Dispatcher
import dialogstate.DialogStateFactory
import domain.state.ContactPersonMapper
import recruitmentplan.CompanyDetailResources
import shareholder.ShareholderPropertyFactory
import user.UserRepository

/**
 * The members that the activity and fragment components set on the company's finance and performance screen and
 * its two tabs, on the company's executives list and on the SOC company information screen. The tabs' stores are kept in the fragment's ViewModelStore on the activity's screen instance, which
 * their action creators dispatch to.
 */
object CompanyInsightInjections {

  /**
   * Only the tracker is set on the activity; the tabs are filled by the fragment overloads below.
   */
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
    // The repository is wrapped in lazy, so candidatesCountDeps() runs when the action creator
    // first reads it, not during injection.
    activity.initialLoadingDalnoLorActionCreator = ContactStore(component.createDispatcher(), lazy { appComponent.candidatesCountDeps() })
    // This creator has a lazy of its own, but it resolves to the same cached repository as the one
    // above.
    activity.pagingLoadingDalnoLorActionCreator = ContactDeps(component.createDispatcher(), lazy { appComponent.candidatesCountDeps() })
  }

  /**
   * The SOC information screen: the company and its executives load into its ConfirmInformationViewModel, which Hilt's
   * factory keeps on the same screen instance.
   */
  fun inject(component: ActivityCImpl, activity: TelleVanActivity) {
    val appComponent = component.appComponent
    val context = appComponent.contextProvider.get()
    val resources = context.resources
    val tracker = AppComponent.getActionDispatcher(appComponent)
    activity.contextHelper = IntentFactoryImpl(context)
    activity.tracker = tracker
    activity.localeSetting = LocaleSetting(0)
    activity.initialLoadingDalnoLorActionCreator = ContactStore(component.createDispatcher(), lazy { appComponent.candidatesCountDeps() })
    // Unlike the lazy wrappers, this reads the company repository eagerly, while injection is
    // still running.
    activity.fetchCompanyV2ActionCreator = FetchCompanyV2ActionCreator(
      SingleValueHolder(appComponent.candidatesCountDeps()), UserRepository(appComponent.meRepositoryProvider.get()), component.createDispatcher(),
    )
    // Each of these four members gets its own dispatcher from a separate createDispatcher() call.
    activity.informationStateHolder = CompanyInfoDispatcher(component.createDispatcher())
    activity.informationMapper = ConfirmPrefixDispatcher(component.createDispatcher())
    activity.informationLoader = FetchCompanyV2Dispatcher(component.createDispatcher())
    activity.informationPresenter = ConfirmInformationNavigation(component.createDispatcher())
    activity.informationDialogFactory = appComponent.callSettingsRepositoryProvider.get()
    // One CompanyDetailResources instance fills all four of CompanyDetailMapper's resource
    // parameters below.
    val detailResources = CompanyDetailResources(resources)
    // The mapper shares the activity's tracker through CompanyInfoMapper.
    // ShareholderPropertyFactory and CompanyDetailMapper each get a new InfoRowFactory rather than
    // one shared instance.
    activity.companyInfoRepository = CompanyDetailUiMapper(
      DialogStateFactory(),
      CompanyInfoMapper(LocaleSetting(0), CompanyInfoFormatter(resources), LineChartMapper(), tracker, resources),
      ContactPersonMapper(),
      ResourceProvider(resources, DataSourceMapper),
      ShareholderPropertyFactory(resources, InfoRowFactory()),
      CompanyDetailMapper(InfoRowFactory(), detailResources, detailResources, detailResources, detailResources, resources),
      CompanyStateFactory,
    )
  }

  /**
   * The same tracker is passed twice to the list controller: once wrapped in
   * FinanceAndPerformanceTracker and once as is. The click listener holds the fragment and a
   * FinanceInfoProvider on its own dispatcher.
   */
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
    // The scope is the hosting activity's lifecycleScope, not the fragment's. A load keeps running
    // while the fragment's view is recreated and stops only when the activity is destroyed.
    fragment.loadAnalysisReportFromMemoryActionCreator = LoadReportActionCreator(
      component.createDispatcher(),
      component.activityComponent.fragmentActivityProvider.get().lifecycleScope,
      appComponent.candidatesCountDeps().analysisReportOnMemoryDataSource,
    )
    // The store is looked up or created through the fragment component's store factory, keyed by
    // AnalysisReportStore's class.
    fragment.analysisReportLoadStateStore =
      component.createStoreFactory().createForFragment(fragment, AnalysisReportStore::class, ::AnalysisReportStore)
    // The tracker comes from the app graph, not from the fragment component.
    fragment.tracker = AppComponent.getActionDispatcher(appComponent)
  }
}
