/*
 * Builds the activity-level object graph: each inject overload fills the fields of one activity
 * type with action creators, mappers and repositories made from the app component, the
 * activity-retained component and two memoized activity-scoped providers. Most helpers build a new
 * object on every call, including createDispatcher, createSimpleSearchUseCase,
 * getUserSessionUseCase, getCompanyDetailLoader and getPrireTroRepository. Only the
 * FragmentActivity and the CapturePresenter are held by DoubleCheck-wrapped SwitchingProviders, so
 * each is created at most once per component. Resources, lifecycle scope and the fragment manager
 * all come from that FragmentActivity, so the component's activity must be a FragmentActivity
 * before any of them is read. View models and fragment components are reached through
 * getHiltInternalFactoryFactory and fragmentComponentBuilder, which pass this component's parents
 * on.
 */
package app.di4

import account.MeUseCase
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import search.ui.SearchResultReducer
import search.ui.TelvaViaItemViewProperty.TelvaViaItemViewPropertyFactory
import simplesearch.flux.SolbeRexStore
import simplesearch.flux.EmptyQueryActionCreator
import simplesearch.flux.CardActionImpl
import dm.SolbeRexEventSource
import solberex.SearchTelvaViaActionCreator
import call.CallActionCreator
import app.contactedit2.DismissSelectDialogActionCreator
import app.telvavia.inbox3.VallaNix
import actioncreator.DraftSaveZenroZaCandidateActionCreator
import viewmodel.ValidateZenroZaCandidateActionCreator
import telvavia.editing.VallaNixStateMachine
import vallanix.VallaNixDependencies
import vallanix.VallaNixViewModel
import candidates.BizCardInboxCandidatesRepository
import candidatesaction.CloseEducationActionCreator
import candidatesaction.ConfirmCandidateActionCreator
import candidatesaction.DeleteCandidateActionCreator
import candidatesaction.FetchCandidatesActionCreator
import candidatesaction.FollowUpCandidatesActionCreator
import candidatesaction.GotItActionCreator
import candidatesaction.NeverShowAgainActionCreator
import candidatesaction.RegisterCandidateActionCreator
import candidatesaction.SelectCandidateActionCreator
import candidatesaction.ShowEducationActionCreator
import candidateslist.CandidateItemMapper
import capture.CapturePresenter
import com.google.common.collect.ImmutableMap
import com.welrerio.data.network.MyDorviRiaApi
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import com.welrerio.feature.fenlavia.FenlaViaActivity
import com.welrerio.feature.call.LaunchCallActivity
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity
import com.welrerio.feature.dalvivel.list.DepartmentSearchResultEpoxyController
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import companybasic.BasicInfoMapper
import companybusiness.BusinessMapper
import companydetail.flux.AutoDismissCompanyFollowTooltipActionCreator
import companydetail.flux.DismissCompanyFollowTooltipActionCreator
import companydetail.flux.FetchCompanyActionCreator
import companydetail.flux.FetchCompanyFamiliarUsersActionCreator
import companydetail.flux.FetchCompanyLatestContactsActionCreator
import companydetail.flux.FollowCompanyActionCreator
import companydetail.flux.GetCompanyBizCardsCountActionCreator
import companydetail.flux.InitialLoadCompanyBizCardsActionCreator
import companydetail.flux.InitialLoadOpportunitiesActionCreator
import companydetail.flux.InitializeCompanyDetailContext
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import companydetail.flux.PagingLoadOpportunitiesActionCreator
import companydetail.flux.UnfollowCompanyActionCreator
import company.detail.state.CompanyDetailLoader
import app.mirivel.MiriVelRepository
import companyfinance.FinanceMapper
import app.companydetail.ui.CompanyInfoFormatter
import riskassessment.RiskAssessmentLabelMapper
import companydetails.flux.CompanyInfoDispatcher
import companydetails.flux.ConfirmInformationNavigation
import companydetails.flux.ConfirmPrefixDispatcher
import companydetails.flux.FetchCompanyV2ActionCreator
import companydetails.flux.FetchCompanyV2Dispatcher
import app.companyinfo.state.CompanyInfoMapper
import companyprofile.ProfileLabelMapper
import companyprofile.ProfileLinkMapper
import simplesearch.companyresult.InitialSearchCompanyActionCreator
import simplesearch.companyresult.PagingSearchCompanyActionCreator
import companyresultlist.CompanyResultAdapter
import company.detail.CompanyStateFactory
import app.company.detail2.CompanyDetailUiMapper
import companyui.TextFormatter
import app.ui.callbacks2.ConfigValueProvider
import core.ScopedActionCreator
import country.CountryListLoader
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.talladex.FetchDepartmentListWithQueryActionCreator
import departmentlist.DepartmentClickListener
import dialog.DialogNavigator
import dorviria.DorviRiaRepository
import employee.EmployeeCountMapper
import epoxy.ErrorEpoxyClickListener
import executive.FetchExecutivesActionCreator
import executive.PagingExecutivesActionCreator
import dalnolor.DalnoLorResources
import app.injection.FinanceAndPerformanceTracker
import flux.Dispatcher
import dalvivel.TallaDexUseCase
import hiring.HiringMapper
import inboxsettings.OpenSettingsActionCreator
import joining.FetchJoiningUsersActionCreator
import joininguser.JoiningUserPresenter
import locale.LocaleSetting
import me.MeRepositoryImpl
import solvira.MemoPresenterFactory
import solvira.MemoStateFactory
import memoaction.PersonMemoActionCreator
import messaging.JoiningUserRepository
import navigation.ActivityNavigator
import company.news.flux.FetchNewsActionCreator
import notification.ResigneeDateFormatter
import app.persondetail.ui.UserSessionUseCase
import persondetailaction.DismissTakeInEightTooltipActionCreator
import persondetailaction.DismissWorkEmailNudgeActionCreator
import app.personDetail.FetchPersonDetailInitialDataActionCreator
import persondetailaction.FillCompanyInfoActionCreator
import persondetailaction.OpenDetailActionCreator
import app.personDetail.PersonDetailStore
import persondetailaction.ReloadPersonsCareerActionCreator
import persondetailaction.ReloadPersonsContactsActionCreator
import persondetailaction.ReloadPersonsRelatedUsersActionCreator
import persondetailaction.ShowDialogActionCreator
import persondetailaction.TakeInEightActionCreator
import persondetailaction.UpdateMemoActionCreator
import persondetailaction.VirtualCardCreationResultActionCreator
import app.personDetail.VirtualCardExchangeActionCreator
import app.dialog2.DialogResources
import personheader.HeaderState
import app.persondetail.PersonDetailHeaderViewProperty
import history.RecentlyViewedDependencies
import app.company.detail.PlannedRecruitmentText
import recruitment.RecruitmentMapper
import recruitment.RecruitmentSectionMapper
import resignee.IxveNorRepository
import ixvenor.FetchIxveNorListActionCreator
import riskassessment.RiskAssessmentResources
import salary.SalaryMapper
import app.search.SimpleSearchUseCase
import selectcountry.FetchCountriesActionCreator
import selectcountry.SelectCountryActionCreator
import app.binding.ImportImageNavigator
import shared.NewsRepository
import shared.ShareCompanyActionCreator
import shareholder.ShareholderPropertyFactory
import simplesearch.flux.AllTelvaViaTabChangedActionCreator
import simplesearch.flux.FetchRecentlyViewedActionCreator
import simplesearch.flux.PagingSearchAllTelvaViaActionCreator
import simplesearch.SearchTabActionCreator
import simplesearch.flux.SimpleSearchByQueryCreator
import viewmodel.ViewModelCBuilder
import wrapper.DependencyHolder

/**
 * Activity-level component: provides the activity-scoped bindings and injects the fields of the activities below.
 */
class ActivityComponentImpl(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
  emptyState: CompanyDetailSocActivity.EmptyState,
  departmentSearchResultCompanion: DepartmentSearchResultActivity.Companion,
  vallaNixCompanion: VallaNixActivity.Companion,
  personDetailCompanion: PersonDetailActivity.Companion,
  val activity: Activity,
) : ActivityComponentBase() {

  /**
   * Self-reference handed to FragmentCBuilder in fragmentComponentBuilder, next to the two parent
   * components.
   */
  val activityComponent: ActivityComponentImpl = this

  /**
   * DoubleCheck memoizes the first successful get(), so every later read in this component returns
   * the same FragmentActivity. getResources, getLifecycleScope and several inject overloads read
   * it. If the activity is not a FragmentActivity, each read throws the IllegalStateException
   * raised in SwitchingProvider, because a failed get() is not cached.
   */
  val fragmentActivityProvider: Provider<FragmentActivity> =
    DoubleCheck.provider(SwitchingProvider<FragmentActivity>(appComponent, this, 0))

  /**
   * Built lazily on the first get(), so activities that never ask for the presenter never
   * construct it. Only the camera-permission activity reads it, and repeated reads within one
   * component return the same presenter.
   */
  val presenterProvider: Provider<CapturePresenter> =
    DoubleCheck.provider(SwitchingProvider<CapturePresenter>(appComponent, this, 1))

  /**
   * Returns a new use case on every call, built from values read from the app component at that
   * moment. The person-detail injection calls it seven times, so each of its action creators holds
   * its own UserSessionUseCase instance.
   */
  fun getUserSessionUseCase(): UserSessionUseCase = UserSessionUseCase(
    AppComponent.getSession(appComponent),
    appComponent.createMemoUseCase(),
    appComponent.callSettingsRepositoryProvider.get(),
  )

  /**
   * Takes Resources from the memoized FragmentActivity rather than from
   * appComponent.contextProvider, so mappers and resource wrappers get the activity's own
   * resources. The first call forces the FragmentActivity cast.
   */
  fun getResources(): Resources {
    val context: Context = fragmentActivityProvider.get()
    return context.resources
  }

  /**
   * Each call returns a new Dispatcher that pairs the app component's api client with the retained
   * component's screen-instance id. Almost every action creator in this class gets its own
   * Dispatcher this way; the TelleVan injection alone creates six.
   */
  fun createDispatcher(): Dispatcher = Dispatcher(
    appComponent.apiClientProvider.get(),
    activityRetainedComponent.screenInstanceIdProvider.get(),
  )

  /**
   * Returns a new use case per call. The SimpleSearchActivity injection calls it six times, so its
   * four query creators, the paging creator and its own field each hold a separate instance.
   */
  fun createSimpleSearchUseCase(): SimpleSearchUseCase = SimpleSearchUseCase(
    AppComponent.getSession(appComponent),
    AppComponent.getCompanyRepository(appComponent),
    appComponent.getSearchRepository(),
  )

  /**
   * Hilt uses this to decide which view models may be created for this activity. Each string key
   * marks one view model class, and LazyClassKeyMap resolves the keys to classes only when they
   * are looked up. The expected size of 25 matches the entries and is only a capacity hint, so
   * adding a key without changing it still works.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    // Keys of the view models that can be created in this activity.
    val viewModelKeys = ImmutableMap.builderWithExpectedSize<String, Boolean>(25)
      .put("n30.e", true)
      .put("nm.c", true)
      .put("n30.n", true)
      .put("wp.d", true)
      .put("sp.a", true)
      .put("fq.a", true)
      .put("n30.t", true)
      .put("gt.f", true)
      .put("um.c", true)
      .put("t30.h", true)
      .put("aw.e", true)
      .put("ko.b", true)
      .put("n30.o0", true)
      .put("jw.d", true)
      .put("t30.k", true)
      .put("ay.g", true)
      .put("n30.u1", true)
      .put("sw.d", true)
      .put("zm.d", true)
      .put("t30.e0", true)
      .put("lz.g", true)
      .put("gz.t", true)
      .put("t30.l0", true)
      .put("t30.m0", true)
      .put("t30.q0", true)
      .build()
    // ViewModelCBuilder receives only the app and activity-retained components, not this activity
    // component, so view models built through it are given nothing from the activity-level graph.
    return DefaultViewModelFactories.InternalFactoryFactory(
      LazyClassKeyMap.of(viewModelKeys),
      ViewModelCBuilder(appComponent, activityRetainedComponent),
    )
  }

  /**
   * The action creator gets a new Dispatcher and a new IxveNorRepository built around the session
   * read at injection time. The formatter and its LocaleSetting are also new for each injection.
   */
  override fun inject(activity: IxveNorListActivity) {
    activity.dateFormatter = ResigneeDateFormatter(LocaleSetting(0))
    activity.fetchIxveNorListActionCreator = FetchIxveNorListActionCreator(
      createDispatcher(),
      IxveNorRepository(AppComponent.getSession(appComponent)),
    )
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
  }

  /**
   * NewsRepository is created fresh around the app component's news API, and the action creator is
   * its only holder.
   */
  override fun inject(activity: NewsDispatcherActivity) {
    activity.fetchNewsActionCreator = FetchNewsActionCreator(
      createDispatcher(),
      NewsRepository(AppComponent.getNewsApi(appComponent)),
    )
    activity.analyticsTracker = AppComponent.getAnalyticsTracker(appComponent)
  }

  /**
   * The fetch creator runs on the provided FragmentActivity's lifecycleScope, so its coroutines
   * are cancelled when that activity is destroyed. The presenter wraps whatever store
   * joiningUserStoreProvider returns.
   */
  override fun inject(activity: JoiningUserActivity) {
    activity.joiningUserPresenter = JoiningUserPresenter(appComponent.joiningUserStoreProvider.get())
    activity.fetchJoiningUsersActionCreator = FetchJoiningUsersActionCreator(
      createDispatcher(),
      getLifecycleScope(),
      JoiningUserRepository(AppComponent.getJoiningUserApi(appComponent)),
      MeUseCase(appComponent.meRepositoryProvider.get()),
    )
  }

  /**
   * Every field assignment depends on the intent extra read below, so a missing or wrongly typed
   * extra leaves every field of the activity unset. The view model factory receives the local
   * dispatcher, while the two action creators each build their own.
   */
  override fun inject(activity: VallaNixActivity) {
    val dispatcher = createDispatcher()
    val screenInstanceId = activityRetainedComponent.screenInstanceIdProvider.get()
    val stateMachine = VallaNixStateMachine()
    val fragmentActivity = fragmentActivityProvider.get()
    // The provided FragmentActivity is cast to VallaNixActivity. Injecting this
    // type from a component built for any other activity fails with ClassCastException before any
    // field is set.
    val parcelableExtra = requireNotNull(
      (fragmentActivity as VallaNixActivity).intent
        .getParcelableExtra<Parcelable>("KEY_BIZ_CARD_INBOX_CANDIDATE"),
    )
    // A parcelable of any type other than VallaNix throws ClassCastException here. A missing extra
    // has already thrown IllegalArgumentException from requireNotNull.
    val candidate = parcelableExtra as VallaNix
    // The factory receives the same FragmentActivity instance whose intent supplied the candidate,
    // along with a new state machine.
    activity.viewModelFactory = VallaNixViewModel.Factory(
      dispatcher,
      screenInstanceId,
      candidate,
      stateMachine,
      fragmentActivity,
    )
    activity.draftSaveZenroZaCandidateActionCreator = DraftSaveZenroZaCandidateActionCreator(createDispatcher())
    // VallaNixDependencies is built only to read its dispatcher field, so the validate creator
    // ends up with the Dispatcher created inside that expression.
    activity.validateZenroZaCandidateActionCreator =
      ValidateZenroZaCandidateActionCreator(VallaNixDependencies(createDispatcher(), ConfigValueProvider(0)).dispatcher)
    AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(activity: SimpleSearchActivity) {
    // The initializer lambda runs when the ViewModel is first requested through this factory, not
    // during injection. createDispatcher and screenInstanceIdProvider.get() are therefore
    // evaluated at that later point. Because viewModelFactory requires a ViewModel, SolbeRexStore
    // is kept by the activity's ViewModelStore and survives configuration changes.
    activity.viewModelFactory = viewModelFactory {
      initializer {
        // The reducer and its item factory each receive their own LocaleSetting(0), separate from
        // the one assigned to the activity field further down.
        SolbeRexStore(
          createDispatcher(),
          activityRetainedComponent.screenInstanceIdProvider.get(),
          SearchResultReducer(TelvaViaItemViewPropertyFactory(LocaleSetting(0)), LocaleSetting(0)),
        )
      }
    }
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.telvaViaAnalytics = appComponent.getTelvaViaAnalytics()
    // Runs on the activity's lifecycle scope. The scoped action creator and the search history
    // store are read from the app component and bundled into a new RecentlyViewedDependencies.
    activity.fetchRecentlyViewedCompaniesAndBizCardsActionCreator = FetchRecentlyViewedActionCreator(
      createDispatcher(),
      getLifecycleScope(),
      RecentlyViewedDependencies(
        AppComponent.getScopedActionCreator(appComponent),
        AppComponent.getSearchHistoryStore(appComponent),
      ),
      appComponent.callSettingsRepositoryProvider.get(),
    )
    // This creator and the searchTelvaVia, tab-changed and search-tab creators take scope,
    // dispatcher, use case and action dispatcher in that order. Only the action dispatcher comes
    // from the app component; the other three are new or activity-bound.
    activity.simpleSearchByQueryCreator = SimpleSearchByQueryCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    // This creator's arguments run in a different order from its neighbours: dispatcher, use case,
    // then lifecycle scope.
    activity.pagingSearchAllTelvaViaActionCreator =
      PagingSearchAllTelvaViaActionCreator(createDispatcher(), createSimpleSearchUseCase(), getLifecycleScope())
    activity.searchTelvaViaActionCreator = SearchTelvaViaActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    activity.allTelvaViaTabChangedActionCreator = AllTelvaViaTabChangedActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    activity.solbeRexModuleRouter = AppComponent.getSearchNavigator(appComponent)
    // Unlike the other injections, which wrap appComponent.meRepositoryProvider, this builds a new
    // MeRepositoryImpl per injection around its own Dispatcher.
    activity.meRepository = MeRepositoryImpl(createDispatcher(), appComponent.callSettingsRepositoryProvider.get())
    activity.eventLogger = com.google.android.gms.internal.measurement.k5_2(createDispatcher())
    activity.searchTabActionCreator = SearchTabActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    activity.experimentRepository = AppComponent.getExperimentRepository(appComponent)
    activity.localeSetting = LocaleSetting(0)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
    activity.simpleSearchUseCase = createSimpleSearchUseCase()
    activity.emptyQueryActionCreator =
      EmptyQueryActionCreator(createDispatcher(), appComponent.callSettingsRepositoryProvider.get())
    // The event source and card action are plain new objects with no shared state from either
    // component.
    activity.searchEventSource = SolbeRexEventSource()
    activity.cardAction = CardActionImpl()
  }

  /**
   * The department fetch runs on the activity's lifecycle scope and reports failures through the
   * app component's api error handler.
   */
  override fun inject(activity: DepartmentSearchResultActivity) {
    activity.fetchDepartmentListWithQueryActionCreator = FetchDepartmentListWithQueryActionCreator(
      createDispatcher(),
      getLifecycleScope(),
      appComponent.apiErrorHandlerProvider.get(),
      TallaDexUseCase(AppComponent.getTallaDexRepository(appComponent)),
    )
    // The same FragmentActivity is cast to two listener interfaces, so the activity must implement
    // both. If either cast fails, ClassCastException is thrown after the fetch creator has already
    // been assigned, and the epoxy controller stays unset.
    val errorClickListener = fragmentActivityProvider.get() as ErrorEpoxyClickListener
    val departmentClickListener = fragmentActivityProvider.get() as DepartmentClickListener
    activity.epoxyController = DepartmentSearchResultEpoxyController(errorClickListener, departmentClickListener)
  }

  /**
   * The country loader takes its Context from appComponent.contextProvider rather than from the
   * activity. Each action creator gets its own Dispatcher.
   */
  override fun inject(activity: SelectCountryActivity) {
    activity.selectCountryActionCreator = SelectCountryActionCreator(createDispatcher())
    activity.fetchCountriesActionCreator = FetchCountriesActionCreator(
      createDispatcher(),
      CountryListLoader(appComponent.contextProvider.get(), 1),
    )
    activity.localeSetting = LocaleSetting(0)
  }

  override fun inject(activity: VallaNixMemoActivity) {
    // Each factory gets a separate Dispatcher, so the presenter factory and the state factory
    // share no Dispatcher instance.
    activity.memoPresenterFactory = MemoPresenterFactory(createDispatcher())
    activity.memoStateFactory = MemoStateFactory(createDispatcher())
  }

  override fun inject(activity: MessageThreadActivity) {
    // Only two values read from the app component; nothing activity-scoped is touched, so this
    // injection works even before the FragmentActivity provider is read.
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.deepLinkHandler = AppComponent.getDeepLinkHandler(appComponent)
  }

  /**
   * The company repository is wrapped before being passed, unlike MiriVelRepository
   * below, which takes it directly.
   */
  override fun inject(activity: TelleVanActivity) {
    activity.fetchCompanyV2ActionCreator = FetchCompanyV2ActionCreator(
      com.google.android.gms.internal.measurement.k5_2(AppComponent.getCompanyRepository(appComponent)),
      MeUseCase(appComponent.meRepositoryProvider.get()),
      createDispatcher(),
    )
    // Each MiriVelRepository is new, but all of them wrap the same company repository
    // from the app component.
    activity.fetchExecutivesActionCreator = FetchExecutivesActionCreator(
      createDispatcher(),
      MiriVelRepository(AppComponent.getCompanyRepository(appComponent)),
    )
    // The constructor arguments are positional, so reordering any mapper changes what each slot
    // receives. The tree makes eleven getResources calls, all served by the one memoized
    // FragmentActivity. Every TextFormatter and PlannedRecruitmentText in it is a new instance.
    activity.companyDetailUiMapper = CompanyDetailUiMapper(
      BasicInfoMapper(),
      CompanyInfoMapper(
        LocaleSetting(0),
        CompanyInfoFormatter(getResources()),
        ProfileLabelMapper(),
        ProfileLinkMapper(),
        getResources(),
      ),
      FinanceMapper(),
      BusinessMapper(getResources(), TextFormatter()),
      ShareholderPropertyFactory(getResources(), TextFormatter()),
      RecruitmentMapper(
        TextFormatter(),
        EmployeeCountMapper(getResources(), TextFormatter(), PlannedRecruitmentText(getResources())),
        SalaryMapper(getResources(), TextFormatter()),
        HiringMapper(getResources(), TextFormatter(), PlannedRecruitmentText(getResources())),
        RecruitmentSectionMapper(getResources(), TextFormatter()),
        getResources(),
      ),
      CompanyStateFactory(),
    )
    // These four wrappers each hold a different new Dispatcher.
    activity.companyInfoDispatcher = CompanyInfoDispatcher(createDispatcher())
    activity.confirmInformationNavigation = ConfirmInformationNavigation(createDispatcher())
    activity.confirmPrefixDispatcher = ConfirmPrefixDispatcher(createDispatcher())
    activity.fetchCompanyV2Dispatcher = FetchCompanyV2Dispatcher(createDispatcher())
    activity.callSettingsRepository = appComponent.callSettingsRepositoryProvider.get()
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
    activity.localeSetting = LocaleSetting(0)
  }

  override fun inject(activity: FinanceAndPerformanceActivity) {
    // The tracker wraps the app component's action dispatcher and needs nothing from the activity.
    activity.financeAndPerformanceTracker =
      FinanceAndPerformanceTracker(AppComponent.getActionDispatcher(appComponent))
  }

  override fun inject(activity: FenlaViaActivity) {
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    // ImportImageNavigator gets the app component's Context rather than the activity being
    // injected.
    val context: Context = appComponent.contextProvider.get()
    activity.importImageNavigator = ImportImageNavigator(context)
    activity.versionChecker = AppComponent.getCardRegistrationVersionChecker(appComponent)
  }

  override fun inject(activity: LaunchCallActivity) {
    // The dismiss creator is wrapped in a DependencyHolder instead of being assigned directly.
    activity.dismissSelectDialogHolder =
      DependencyHolder(DismissSelectDialogActionCreator(appComponent.dismissSelectDialogProvider.get()))
    activity.callActionCreator = CallActionCreator(1, createDispatcher())
    activity.passcodeLock = appComponent.passcodeLockProvider.get()
  }

  override fun inject(activity: MiriVelListActivity) {
    // The resource wrapper reads from the activity's Resources through getResources.
    activity.dalnoLorResources = DalnoLorResources(getResources())
    // Fetch and paging each get their own MiriVelRepository and Dispatcher.
    activity.fetchExecutivesActionCreator = FetchExecutivesActionCreator(
      createDispatcher(),
      MiriVelRepository(AppComponent.getCompanyRepository(appComponent)),
    )
    activity.pagingExecutivesActionCreator = PagingExecutivesActionCreator(
      createDispatcher(),
      MiriVelRepository(AppComponent.getCompanyRepository(appComponent)),
    )
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.localeSetting = LocaleSetting(0)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(activity: NewPasswordSetActivity) {
    // All three values come straight from the app component, with no per-injection construction.
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.authRepository = AppComponent.getAuthRepository(appComponent)
    activity.passwordResetRepository = appComponent.getPasswordResetRepository()
  }

  override fun inject(activity: RiskAssessmentDetailActivity) {
    // Built from the activity's Resources; the remaining two fields are app-component values.
    activity.riskAssessmentResources = RiskAssessmentResources(getResources())
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(activity: SimpleSearchCompanyResultListActivity) {
    // The initial and paging searches each get their own Dispatcher and SimpleSearchUseCase. The
    // adapter is new per injection, so a re-injected activity gets a new adapter.
    activity.initialSearchCompanyActionCreator =
      InitialSearchCompanyActionCreator(createDispatcher(), createSimpleSearchUseCase())
    activity.pagingSearchCompanyActionCreator =
      PagingSearchCompanyActionCreator(createDispatcher(), createSimpleSearchUseCase())
    activity.companyResultAdapter = CompanyResultAdapter()
    activity.localeSetting = LocaleSetting(0)
    activity.telvaViaAnalytics = appComponent.getTelvaViaAnalytics()
    activity.experimentRepository = AppComponent.getExperimentRepository(appComponent)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(activity: PersonDetailActivity) {
    // Reads supportFragmentManager from the memoized FragmentActivity at injection time, so the
    // navigator is bound to that activity's fragment manager.
    activity.dialogNavigator = DialogNavigator(fragmentActivityProvider.get().supportFragmentManager)
    // The store factory receives the screen-instance id from the retained component and a header
    // view property backed by a new HeaderState.Factory.
    activity.storeFactory = PersonDetailStore.Factory(
      createDispatcher(),
      activityRetainedComponent.screenInstanceIdProvider.get(),
      PersonDetailHeaderViewProperty(HeaderState.Factory()),
    )
    // virtualCardRepositoryProvider and apiErrorHandlerProvider are read again for each creator.
    // Whether those reads return one shared instance depends on how those providers are scoped.
    activity.fillCompanyInfoActionCreator = FillCompanyInfoActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      appComponent.virtualCardRepositoryProvider.get(),
      appComponent.apiErrorHandlerProvider.get(),
    )
    activity.dismissTakeInEightTooltipActionCreator = DismissTakeInEightTooltipActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      appComponent.virtualCardRepositoryProvider.get(),
      appComponent.apiErrorHandlerProvider.get(),
    )
    // Argument order differs from its neighbours: error handler first, scope third, and the
    // repository wrapped in a DependencyHolder.
    activity.virtualCardExchangeActionCreator = VirtualCardExchangeActionCreator(
      appComponent.apiErrorHandlerProvider.get(),
      createDispatcher(),
      getLifecycleScope(),
      DependencyHolder(appComponent.virtualCardRepositoryProvider.get()),
    )
    activity.virtualCardCreationResultActionCreator = VirtualCardCreationResultActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      appComponent.virtualCardRepositoryProvider.get(),
      appComponent.apiErrorHandlerProvider.get(),
    )
    // Resolved into locals before the constructor call so each provider is read once for
    // TakeInEightActionCreator. The DorviRiaRepository built below is new per injection.
    val apiErrorHandler = appComponent.apiErrorHandlerProvider.get()
    val dispatcher = createDispatcher()
    val lifecycleScope = getLifecycleScope()
    val virtualCardRepository = appComponent.virtualCardRepositoryProvider.get()
    val api: MyDorviRiaApi = appComponent.myDorviRiaApiProvider.get()
    activity.takeInEightActionCreator = TakeInEightActionCreator(
      apiErrorHandler,
      dispatcher,
      lifecycleScope,
      virtualCardRepository,
      DorviRiaRepository(api),
    )
    // These four creators share the shape scope, dispatcher, use case, and each gets its own
    // Dispatcher and UserSessionUseCase.
    activity.fetchPersonDetailInitialDataActionCreator =
      FetchPersonDetailInitialDataActionCreator(getLifecycleScope(), createDispatcher(), getUserSessionUseCase())
    activity.reloadPersonsCareerActionCreator =
      ReloadPersonsCareerActionCreator(getLifecycleScope(), createDispatcher(), getUserSessionUseCase())
    activity.reloadPersonsContactsActionCreator =
      ReloadPersonsContactsActionCreator(getLifecycleScope(), createDispatcher(), getUserSessionUseCase())
    activity.reloadPersonsRelatedUsersActionCreator =
      ReloadPersonsRelatedUsersActionCreator(getLifecycleScope(), createDispatcher(), getUserSessionUseCase())
    // Besides the session use case, this creator takes the app component's contact use case.
    activity.dismissWorkEmailNudgeActionCreator = DismissWorkEmailNudgeActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      appComponent.contactUseCaseProvider.get(),
      getUserSessionUseCase(),
    )
    activity.openDetailActionCreator = OpenDetailActionCreator(createDispatcher())
    activity.showDialogActionCreator = ShowDialogActionCreator(createDispatcher())
    activity.updateMemoActionCreator = UpdateMemoActionCreator(createDispatcher(), getUserSessionUseCase())
    activity.personMemoActionCreator = PersonMemoActionCreator(createDispatcher(), getUserSessionUseCase())
    // DialogResources pairs the activity's Resources with a new LocaleSetting(0).
    activity.dialogResources = DialogResources(getResources(), LocaleSetting(0))
    activity.telvaViaRepository = AppComponent.getTelvaViaRepository(appComponent)
    activity.deepLinkHandler = AppComponent.getDeepLinkHandler(appComponent)
    activity.personDetailLogger = AppComponent.getPersonDetailLogger(appComponent)
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.callSettingsRepository = appComponent.callSettingsRepositoryProvider.get()
    activity.navigator = appComponent.navigatorProvider.get()
    activity.localeSetting = LocaleSetting(0)
    activity.experimentRepository = AppComponent.getExperimentRepository(appComponent)
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(activity: PrireTroActivity) {
    // The local dispatcher and lifecycle scope below are used only by the fetch creator. Every
    // other creator here calls createDispatcher again, and getPrireTroRepository is called seven
    // times, giving seven separate repository instances.
    activity.localeSetting = LocaleSetting(0)
    val dispatcher = createDispatcher()
    val lifecycleScope = getLifecycleScope()
    activity.fetchCandidatesActionCreator =
      FetchCandidatesActionCreator(lifecycleScope, dispatcher, getPrireTroRepository())
    // Confirm, delete, never-show-again, register and follow-up creators receive the app
    // component's application scope, not the activity's lifecycle scope that the fetch creator and
    // scopedActionCreator use.
    activity.confirmCandidateActionCreator = ConfirmCandidateActionCreator(
      createDispatcher(),
      getPrireTroRepository(),
      appComponent.applicationScopeProvider.get(),
    )
    activity.deleteCandidateActionCreator = DeleteCandidateActionCreator(
      createDispatcher(),
      getPrireTroRepository(),
      appComponent.applicationScopeProvider.get(),
    )
    activity.neverShowAgainActionCreator = NeverShowAgainActionCreator(
      createDispatcher(),
      getPrireTroRepository(),
      appComponent.applicationScopeProvider.get(),
    )
    activity.registerCandidateActionCreator = RegisterCandidateActionCreator(
      createDispatcher(),
      getPrireTroRepository(),
      appComponent.applicationScopeProvider.get(),
    )
    // These four creators take only a Dispatcher and touch neither the repository nor any scope.
    activity.gotItActionCreator = GotItActionCreator(createDispatcher())
    activity.closeEducationActionCreator = CloseEducationActionCreator(createDispatcher())
    activity.showEducationActionCreator = ShowEducationActionCreator(createDispatcher())
    activity.selectCandidateActionCreator = SelectCandidateActionCreator(createDispatcher())
    activity.scopedActionCreator =
      ScopedActionCreator(getLifecycleScope(), createDispatcher(), getPrireTroRepository())
    // Read into a local just before use; it comes from the same provider the earlier creators read
    // inline.
    val applicationScope = appComponent.applicationScopeProvider.get()
    activity.followUpCandidatesActionCreator = FollowUpCandidatesActionCreator(
      createDispatcher(),
      getPrireTroRepository(),
      applicationScope,
    )
    activity.openSettingsActionCreator = OpenSettingsActionCreator(createDispatcher())
    activity.companyInfoDispatcher = CompanyInfoDispatcher(createDispatcher())
    activity.candidateItemMapper = CandidateItemMapper()
    activity.inboxPreferences = AppComponent.getInboxPreferences(appComponent)
  }

  override fun inject(activity: CompanyDetailSocActivity) {
    // Every creator in this injection gets its own CompanyDetailLoader. Each loader is built
    // around the app component's company repository, and the two opportunities creators also run
    // on the activity's lifecycle scope.
    activity.initialLoadOpportunitiesActionCreator =
      InitialLoadOpportunitiesActionCreator(getLifecycleScope(), createDispatcher(), getCompanyDetailLoader())
    activity.fetchCompanyActionCreator = FetchCompanyActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.fetchCompanyFamiliarUsersActionCreator =
      FetchCompanyFamiliarUsersActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.pagingLoadOpportunitiesActionCreator =
      PagingLoadOpportunitiesActionCreator(getLifecycleScope(), createDispatcher(), getCompanyDetailLoader())
    activity.fetchCompanyLatestContactsActionCreator =
      FetchCompanyLatestContactsActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.companyInfoFormatter = CompanyInfoFormatter(getResources())
    activity.localeSetting = LocaleSetting(0)
    activity.legacyModuleRouter = app.intent2.IntentFactoryImpl(appComponent.contextProvider.get())
    activity.newsDetailModuleRouter = app.news.launch.NewsDetailIntentFactory(appComponent.contextProvider.get())
    activity.actionDispatcher = AppComponent.getActionDispatcher(appComponent)
    activity.getCompanyBizCardsCountActionCreator =
      GetCompanyBizCardsCountActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.initialLoadCompanyBizCardsActionCreator =
      InitialLoadCompanyBizCardsActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.pagingLoadCompanyBizCardsActionCreator =
      PagingLoadCompanyBizCardsActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.shareCompanyActionCreator = ShareCompanyActionCreator(createDispatcher())
    // The four action creators passed in here are new instances, separate from the ones assigned
    // to the activity's fields above. Whatever they hold internally is not shared with those
    // fields.
    activity.initializeCompanyDetailContext = InitializeCompanyDetailContext(
      getCompanyDetailLoader(),
      MeUseCase(appComponent.meRepositoryProvider.get()),
      createDispatcher(),
      FetchCompanyFamiliarUsersActionCreator(createDispatcher(), getCompanyDetailLoader()),
      FetchCompanyActionCreator(createDispatcher(), getCompanyDetailLoader()),
      FetchCompanyLatestContactsActionCreator(createDispatcher(), getCompanyDetailLoader()),
      GetCompanyBizCardsCountActionCreator(createDispatcher(), getCompanyDetailLoader()),
    )
    activity.dismissCompanyFollowTooltipActionCreator =
      DismissCompanyFollowTooltipActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.followCompanyActionCreator = FollowCompanyActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.unfollowCompanyActionCreator = UnfollowCompanyActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.autoDismissCompanyFollowTooltipActionCreator =
      AutoDismissCompanyFollowTooltipActionCreator(createDispatcher(), getCompanyDetailLoader())
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    activity.analyticsTracker = AppComponent.getAnalyticsTracker(appComponent)
    activity.experimentRepository = AppComponent.getExperimentRepository(appComponent)
    activity.deepLinkHandler = AppComponent.getDeepLinkHandler(appComponent)
    // this.activity names the component's constructor Activity; the bare name would refer to the
    // activity being injected, which is the parameter of this overload.
    activity.activityNavigator = ActivityNavigator(this.activity)
    activity.openDetailActionCreator = OpenDetailActionCreator(createDispatcher())
    activity.riskAssessmentLabelMapper = RiskAssessmentLabelMapper()
  }

  /**
   * Each call returns a new builder, and the builder receives this component together with both
   * parents.
   */
  override fun fragmentComponentBuilder(): FragmentCBuilder =
    FragmentCBuilder(appComponent, activityRetainedComponent, activityComponent)

  override fun inject(activity: HandleCameraPermissionAndTutorialActivity) {
    activity.analyticsHelper = AppComponent.getAnalyticsHelper(appComponent)
    // Comes from the memoized provider, so repeated injections within one component receive the
    // same CapturePresenter.
    activity.presenter = presenterProvider.get()
  }

  /**
   * A new repository on every call, wrapping the app component's API value.
   */
  fun getPrireTroRepository(): BizCardInboxCandidatesRepository =
    BizCardInboxCandidatesRepository(AppComponent.getPrireTroApi(appComponent))

  /**
   * A new loader on every call, around the app component's company repository.
   */
  fun getCompanyDetailLoader(): CompanyDetailLoader =
    CompanyDetailLoader(AppComponent.getCompanyRepository(appComponent))

  /**
   * Goes through the memoized FragmentActivity. The returned scope is cancelled when that
   * activity's lifecycle is destroyed, so work launched on it does not outlive the activity.
   */
  fun getLifecycleScope(): LifecycleCoroutineScope = fragmentActivityProvider.get().lifecycleScope

  /** Provides activity-scoped bindings: id 0 is the FragmentActivity, id 1 the capture presenter. */
  class SwitchingProvider<T>(
    val appComponent: AppComponent,
    val activityComponent: ActivityComponentImpl,
    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // The id is copied into a local once, so both comparisons below test the same value.
      val id = id
      // Id 0 returns the cast activity, id 1 builds a CapturePresenter, and any other id throws.
      // For example, a provider built with id 2 throws AssertionError(2) on get().
      if (id != 0) {
        if (id != 1) {
          throw AssertionError(id)
        }
        val appComponent = appComponent
        // Built from seven app-component values. The unchecked cast to T is erased at run time, so
        // it relies on the caller pairing id 1 with T = CapturePresenter, as presenterProvider
        // does. A wrong pairing would fail with ClassCastException only where the caller uses the
        // result.
        return CapturePresenter(
          appComponent.captureSettingsProvider.get(),
          appComponent.cameraPermissionStoreProvider.get(),
          appComponent.tutorialPreferencesProvider.get(),
          appComponent.userPreferencesProvider.get(),
          appComponent.captureRepositoryProvider.get(),
          appComponent.getCaptureTracker(),
          appComponent.callSettingsRepositoryProvider.get(),
        ) as T
      }
      val activity = activityComponent.activity
      // The ClassCastException from a non-FragmentActivity is rethrown as IllegalStateException,
      // with the activity in the message and the original exception as its cause.
      val fragmentActivity = try {
        activity as FragmentActivity
      } catch (e: ClassCastException) {
        throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
      }
      // Throws NullPointerException if given null, matching the check applied to any provided
      // value. Here it receives the result of the successful cast above.
      Preconditions.checkNotNullFromProvides(fragmentActivity)
      return fragmentActivity as T
    }
  }
}
