/*
 * Wires a CompanyInformationTabFragment: inject pulls app-wide objects from AppComponent and
 * fragment-level objects from sixteen providers, then assigns them to the fragment's fields. Every
 * provider is a CompanyDetailProvider whose numeric id selects what its get builds; most are
 * wrapped in DoubleCheck, so each injector instance builds them once, while the tab controller and
 * view lifecycle owner providers rebuild on every call. The create helpers return a new action
 * creator or Dispatcher on each call, and several providers return the fragment itself cast to a
 * listener or scope type. Calls that read the fragment's context, activity or view need it
 * attached, or its view created, at that moment.
 */
package app.di4

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailStore
import com.welrerio.feature.companydetail.CompanyDetailStoreFactory
import com.welrerio.feature.companydetail.CompanyFinanceStoreFactory
import com.welrerio.feature.companydetail.CompanyInformationTabFragment
import com.welrerio.feature.companydetail.CompanyDetailViewModel
import com.welrerio.feature.companydetail.CompanyDetailSocStoreFactory
import com.welrerio.feature.companydetail.list.CompanyInformationTabEpoxyController
import com.welrerio.feature.companydetail.list.CompanyDetailListItemModel
import com.welrerio.feature.companydetail.list.FamiliarUsersEpoxyModel
import com.welrerio.feature.companydetail.list.InformationEpoxyModel
import com.welrerio.feature.companydetail.list.LatestCompanyContactEpoxyController
import com.welrerio.feature.companydetail.list.LatestContactEpoxyModel
import com.welrerio.feature.companydetail.list.CompanyContactEpoxyModel
import companydetail.action.CompanyFamiliarUsersFetchActionCreator
import companydetail.action.CompanyLogsSendActionCreator
import companydetail.action.FirstPageCompanyContactListFetchActionCreator
import app.companydetail.follow.FollowButtonStore
import companydetail.ui.UserListAdapter
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.news.mapping.NewsClickHandler
import app.news.mapping.NewsModelMapper
import app.user.UserUseCase
import app.settings2.SettingsHolder
import app.navigation2.ContextHolder
import app.news.launch.NewsDetailIntentFactory
import app.error.ApiErrorHandler
import api.CompaniesApi
import data.local.CompanyAnalysisReportOnMemoryDataSource
import data.local.MeRepository
import familiaruser.CompanyFamiliarUserItem
import repository.CompanyRepositoryHolder
import app.companydetail4.CompanyLatestNewsListFetchStateStore
import kotlinx.coroutines.CoroutineScope
import app.telvavia.mapper.TelvaViaMapper
import companynews.action.CompanyLatestNewsListFetchActionCreator
import app.binding.ApiClientProvider as SessionBinder
import app.image.ImageLoader
import app.analytics.event.ActionDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import network.ApiClient
import java.io.Serializable
import kotlin.reflect.KClass

class CompanyDetailFragmentInjector(
  component: AppComponent,
  fragmentBuilder: CompanyInformationTabFragment.Factory,
  fragment: CompanyInformationTabFragment
) : AndroidInjector<CompanyInformationTabFragment> {
  val component: AppComponent = component

  val fragmentBuilder: CompanyInformationTabFragment.Factory = fragmentBuilder

  val fragment: CompanyInformationTabFragment = fragment

  /**
   * Id 0 hands back the fragment itself as the CoroutineScope; DoubleCheck keeps that first result
   * for the life of this injector, and every action creator built here receives it.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> = DoubleCheck.provider(
      CompanyDetailProvider<CoroutineScope>(this, 0))

  /**
   * Id 1 wraps fragment.requireContext(), which throws if the fragment is not attached; the holder
   * built on the first call is reused afterwards.
   */
  val companySummaryTextProvider: Provider<ContextHolder> = DoubleCheck.provider(
      CompanyDetailProvider<ContextHolder>(this, 1))

  /**
   * Id 2 builds a FollowButtonStore through createForActivity with the host activity rather than
   * the fragment, and memoizes it.
   */
  val activityViewModelProvider: Provider<FollowButtonStore> = DoubleCheck.provider(
      CompanyDetailProvider<FollowButtonStore>(this, 2))

  /**
   * Id 3 builds the CompanyDetailStore against the fragment itself through
   * FluxStore.Factory.create, memoized so inject and the tab controller get the same instance.
   */
  val companyDetailViewModelProvider: Provider<CompanyDetailStore> = DoubleCheck.provider(
      CompanyDetailProvider<CompanyDetailStore>(this, 3))

  /**
   * Id 4 reads the company id from the fragment arguments once; a missing or mistyped argument
   * throws IllegalArgumentException on the first get.
   */
  val companyIdProvider: Provider<CompanyId> = DoubleCheck.provider(
      CompanyDetailProvider<CompanyId>(this, 4))

  val tabViewModelProvider: Provider<CompanyLatestNewsListFetchStateStore> =
      DoubleCheck.provider(CompanyDetailProvider<CompanyLatestNewsListFetchStateStore>(this, 5))

  /**
   * Id 6 memoizes the factory that createDetailViewModel hands to ViewModelProvider;
   * ViewModelProvider consults it only when the fragment's ViewModelStore holds no instance under
   * the key yet.
   */
  val viewModelFactoryProvider: Provider<CompanyDetailViewModel.Factory> =
      DoubleCheck.provider(CompanyDetailProvider<CompanyDetailViewModel.Factory>(this, 6))

  /**
   * Not wrapped in DoubleCheck, so each get assembles a new CompanyInformationTabEpoxyController
   * with the view lifecycle owner current at that call.
   */
  internal val tabControllerProvider: CompanyDetailProvider<CompanyInformationTabEpoxyController> =
      CompanyDetailProvider<CompanyInformationTabEpoxyController>(this, 7)

  /**
   * Also unwrapped, so id 8 reads fragment.viewLifecycleOwner on every call; a memoized owner
   * would outlive its view once the view is recreated. That getter throws while the fragment has
   * no view.
   */
  val lifecycleOwnerProvider: Provider<LifecycleOwner> =
      CompanyDetailProvider<LifecycleOwner>(this, 8)

  /**
   * Ids 9 through 14 all return the fragment cast to the requested listener type; the casts are
   * unchecked because T is erased, so a fragment lacking the interface fails only where the
   * listener is first used.
   */
  val companyInfoModelProvider: Provider<InformationEpoxyModel.InformationListener> = DoubleCheck.provider(
      CompanyDetailProvider<InformationEpoxyModel.InformationListener>(this, 9))

  val latestContactModelProvider: Provider<LatestContactEpoxyModel.LatestContactListener> = DoubleCheck.provider(
      CompanyDetailProvider<LatestContactEpoxyModel.LatestContactListener>(this, 10))

  val contactPresenterProvider: Provider<CompanyContactEpoxyModel.CompanyContactItemListener> = DoubleCheck.provider(
      CompanyDetailProvider<CompanyContactEpoxyModel.CompanyContactItemListener>(this, 11))

  val fragmentProvider: Provider<Fragment> = DoubleCheck.provider(CompanyDetailProvider<Fragment>(this,
      12))

  val contactInfoProvider: Provider<CompanyDetailListItemModel.ItemClickListener> = DoubleCheck.provider(
      CompanyDetailProvider<CompanyDetailListItemModel.ItemClickListener>(this, 13))

  val reportSourceProvider: Provider<UserListAdapter.UserClickListener> = DoubleCheck.provider(
      CompanyDetailProvider<UserListAdapter.UserClickListener>(this, 14))

  /**
   * Id 15 always yields AdapterSetting(false), memoized like the rest.
   */
  val reportSettingsProvider: Provider<UserListAdapter.AdapterSetting> = DoubleCheck.provider(
      CompanyDetailProvider<UserListAdapter.AdapterSetting>(this, 15))

  /**
   * Stores come from memoized providers, so injecting twice through one injector hands the
   * fragment the same store instances, while the action creators are rebuilt on each call.
   */
  override fun inject(`object`: CompanyInformationTabFragment): Unit {
    `object`.androidInjector = component.createDispatchingInjector()
    // These dependencies are resolved here but not kept.
    val firstPagePresenterFactory: Dispatcher = createPresenterFactory()
    // This first get fixes the coroutine scope for every later caller on this injector, including
    // the action creators built below.
    val coroutineScope: CoroutineScope = coroutineScopeProvider.get()
    val errorHandler: ApiErrorHandler = component.apiErrorHandlerProvider.get()
    val companiesApi: CompaniesApi = component.companiesApiProvider.get()
    val meLocalDataSource: MeRepository = component.meRepositoryProvider.get()
    // Runs id 1, which calls requireContext, so inject throws if the fragment is not attached yet.
    val contextHolder: ContextHolder = companySummaryTextProvider.get()
    // The session manager results here are discarded; only the one created inside the
    // CompanyLogsSendActionCreator arguments is used.
    AppComponent.createSessionManager(component)
    val analysisReportOnMemoryDataSource: CompanyAnalysisReportOnMemoryDataSource =
        component.companyAnalysisReportOnMemoryDataSourceProvider.get()
    AppComponent.createSessionManager(component)
    // Same FollowButtonStore instance that id 7 passes to the information factory, since both read
    // the memoized id 2 provider.
    val companyFetchStateStore: FollowButtonStore = activityViewModelProvider.get()
    `object`.companyFetchStateStore = companyFetchStateStore
    // Built fresh here; the controller from id 7 gets a separate instance from its own call to
    // createCompanyInfoUseCase.
    val companyFamiliarUsersFetchActionCreator: CompanyFamiliarUsersFetchActionCreator = createCompanyInfoUseCase()
    `object`.companyFamiliarUsersFetchActionCreator = companyFamiliarUsersFetchActionCreator
    val companyFamiliarUsersFetchStateStore: CompanyDetailStore = companyDetailViewModelProvider.get()
    `object`.companyFamiliarUsersFetchStateStore = companyFamiliarUsersFetchStateStore
    val latestNewsFetchActionCreator: CompanyLatestNewsListFetchActionCreator = createLatestNewsFetchActionCreator()
    `object`.latestNewsFetchActionCreator = latestNewsFetchActionCreator
    val firstPageCompanyContactListFetchActionCreator: FirstPageCompanyContactListFetchActionCreator = createLatestContactUseCase()
    `object`.firstPageCompanyContactListFetchActionCreator = firstPageCompanyContactListFetchActionCreator
    val latestCompanyNewsListFetchStateStore: CompanyLatestNewsListFetchStateStore = tabViewModelProvider.get()
    `object`.latestCompanyNewsListFetchStateStore = latestCompanyNewsListFetchStateStore
    // Resolved from the fragment's ViewModelStore under a fixed key, so this field and the contact
    // factory in id 7 hold one shared instance while the store lives.
    val latestCompanyContactListFetchStateStore: CompanyDetailViewModel = createDetailViewModel()
    `object`.latestCompanyContactListFetchStateStore = latestCompanyContactListFetchStateStore
    val router_ = AppComponent.createRouter(component)
    `object`.router = router_
    val tracker: ActionDispatcher = AppComponent.createActionDispatcher(component)
    `object`.tracker = tracker
    // The fragment receives the unmemoized provider itself; each get on it builds a new
    // controller, and building one reads viewLifecycleOwner, so it succeeds only while the
    // fragment's view exists.
    val controllerProvider: Provider<CompanyInformationTabEpoxyController> = tabControllerProvider
    `object`.controllerProvider = controllerProvider
    // Memoized, so this is the same CompanyId object that every provider in this injector sees.
    val companyId: CompanyId = companyIdProvider.get()
    `object`.companyId = companyId
    val contactDetailModuleRouter = AppComponent.createContactDetailModuleRouter(component)
    `object`.contactDetailModuleRouter = contactDetailModuleRouter
    // Built inline with its own Dispatcher from createPresenterFactory, sharing the memoized
    // coroutine scope and a newly created session manager.
    val langLogsActionCreator: CompanyLogsSendActionCreator =
        CompanyLogsSendActionCreator(createPresenterFactory(),
        coroutineScopeProvider.get(), component.apiErrorHandlerProvider.get(),
        AppComponent.createSessionManager(component))
    `object`.companyLogsSendActionCreator = langLogsActionCreator
    val legacyModuleRouter = AppComponent.provideRouter(component)
    `object`.legacyModuleRouter = legacyModuleRouter
  }

  /**
   * Returns a new CompanyFamiliarUsersFetchActionCreator on each call, around a new Dispatcher and
   * the memoized scope.
   */
  fun createCompanyInfoUseCase(): CompanyFamiliarUsersFetchActionCreator {
    val firstPagePresenterFactory: Dispatcher = createPresenterFactory()
    val coroutineScope: CoroutineScope = coroutineScopeProvider.get()
    val errorHandler: ApiErrorHandler = component.apiErrorHandlerProvider.get()
    val sessionManager = AppComponent.createSessionManager(component)
    // The repository holder wraps the companies API taken from the session manager, not the one
    // from component.companiesApiProvider.
    val binder: CompanyRepositoryHolder = CompanyRepositoryHolder(sessionManager.companiesApi)
    val context: Context = component.contextProvider.get()
    // Pairs the application context with the fragment acting as UserClickListener through id 14.
    val telvaViaMapper: CompanyFamiliarUserItem.FamiliarUserContext =
        CompanyFamiliarUserItem.FamiliarUserContext(context, reportSourceProvider.get())
    return CompanyFamiliarUsersFetchActionCreator(firstPagePresenterFactory, coroutineScope,
        errorHandler, binder, telvaViaMapper)
  }

  /**
   * Returns a new action creator on each call; inject and id 7 each call it, so they hold
   * different instances.
   */
  fun createLatestContactUseCase(): FirstPageCompanyContactListFetchActionCreator {
    val firstPagePresenterFactory: Dispatcher = createPresenterFactory()
    val coroutineScope: CoroutineScope = coroutineScopeProvider.get()
    val errorHandler: ApiErrorHandler = component.apiErrorHandlerProvider.get()
    val sessionManager = AppComponent.createSessionManager(component)
    val binder: SessionBinder = SessionBinder(sessionManager)
    val deviceAuthSource = component.createDeviceAuthSource()
    val context: Context = component.contextProvider.get()
    val reactionHolder: ReactionState.ReactionResolver = ReactionState.ReactionResolver(context)
    val context_: Context = component.contextProvider.get()
    val messageThreadHolder: ContactMessageThreadCountViewProperty.ThreadCountStringResolver =
        ContactMessageThreadCountViewProperty.ThreadCountStringResolver(context_)
    return FirstPageCompanyContactListFetchActionCreator(firstPagePresenterFactory,
        coroutineScope, errorHandler, binder, deviceAuthSource,
        reactionHolder, messageThreadHolder)
  }

  /**
   * Looks up CompanyDetailViewModel in the fragment's ViewModelStore, creating it with the
   * memoized factory only when absent, so repeated calls return the same instance until that store
   * is cleared.
   */
  fun createDetailViewModel(): CompanyDetailViewModel {
    val viewModelFactory: CompanyDetailViewModel.Factory = viewModelFactoryProvider.get()
    val owner: ViewModelStoreOwner = fragment
    val store: ViewModelStore = owner.viewModelStore
    val owner_: ViewModelProvider = ViewModelProvider(store, viewModelFactory,
        fragment.defaultViewModelCreationExtras)
    val clazz: KClass<CompanyDetailViewModel> = CompanyDetailViewModel::class
    // Kotlin gives a null qualifiedName only for local and anonymous classes, which is the case
    // the throw below covers.
    val canonicalName: String? = clazz.qualifiedName
    if (canonicalName != null) {
      // Same key that ViewModelProvider uses by default for this class.
      val key: String = ("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
      val viewModel: ViewModel = owner_.get(key, clazz)
      return viewModel as CompanyDetailViewModel
    }
    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
  }

  /**
   * Returns a new instance on every call. The fragment's field and CompanyDetailListParams get
   * separate action creators.
   */
  fun createLatestNewsFetchActionCreator(): CompanyLatestNewsListFetchActionCreator {
    val errorHandler: ApiErrorHandler = component.apiErrorHandlerProvider.get()
    // Each call builds a new Dispatcher but reuses the memoized scope and company id.
    val firstPagePresenterFactory: Dispatcher = createPresenterFactory()
    val coroutineScope: CoroutineScope = coroutineScopeProvider.get()
    val formatter = AppComponent.createDateFormatter(component)
    val companyId: CompanyId = companyIdProvider.get()
    return CompanyLatestNewsListFetchActionCreator(errorHandler, firstPagePresenterFactory, coroutineScope,
        formatter, companyId)
  }

  /**
   * Builds a new Dispatcher on every call, pairing the component's ApiClient with the scope looked
   * up from the fragment.
   */
  fun createPresenterFactory(): Dispatcher {
    val client: ApiClient = component.apiClientProvider.get()
    val state: ScopeHolder.ActivityScope = createLifecycleScope()
    return Dispatcher(client, state)
  }

  /**
   * Looks the scope up through the fragment on every call and throws if the lookup yields null,
   * before any Dispatcher or store is built on it.
   */
  fun createLifecycleScope(): ScopeHolder.ActivityScope {
    val state: ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    Preconditions.checkNotNullFromProvides(state)
    return state
  }

  /**
   * One provider class backs all sixteen bindings: id picks the branch in get, and any id outside
   * 0 to 15 throws AssertionError carrying that id.
   */
  class CompanyDetailProvider<T : Any?>(
    injector: CompanyDetailFragmentInjector,
    id: Int
  ) : Provider<T> {
    val injector: CompanyDetailFragmentInjector

    val id: Int

    init {
      this.injector = injector
      this.id = id
    }

    override fun get(): T {
      var id_: Int = id
      when (id_) {
        0 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        1 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          val requireContext: Context = fragment.requireContext()
          return ContextHolder(requireContext) as T
        }
        2 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          // This store gets a Dispatcher and scope of its own; requireActivity throws if the
          // fragment is detached.
          val presenterFactory: Dispatcher = injector.createPresenterFactory()
          val lifecycleScope: ScopeHolder.ActivityScope = injector.createLifecycleScope()
          val factory = CompanyFinanceStoreFactory
          return FluxStore.Factory(presenterFactory, lifecycleScope).createForActivity(fragment.requireActivity(), FollowButtonStore::class, factory) as T
        }
        3 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          val presenterFactory: Dispatcher = injector.createPresenterFactory()
          val lifecycleScope: ScopeHolder.ActivityScope = injector.createLifecycleScope()
          val factory = CompanyDetailStoreFactory
          return FluxStore.Factory(presenterFactory, lifecycleScope).create(fragment, CompanyDetailStore::class, factory) as T
        }
        4 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          val arguments: Bundle? = fragment.arguments
          val serializable: Serializable?
          if (arguments != null) {
            serializable = arguments.getSerializable("key.company.id")
          } else {
            serializable = null
          }
          // Example: arguments holding a CompanyId under key.company.id return it; null arguments,
          // an absent key or a value of another type all reach the throw, because as? turns a type
          // mismatch into null.
          val companyId: CompanyId? = serializable as? CompanyId
          if (companyId != null) {
            return companyId as T
          }
          throw IllegalArgumentException(("Company ID must not be null: " + fragment + ".arguments"))
        }
        5 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          val presenterFactory: Dispatcher = injector.createPresenterFactory()
          val lifecycleScope: ScopeHolder.ActivityScope = injector.createLifecycleScope()
          val factory = CompanyDetailSocStoreFactory
          // Like id 2, this store is created against the host activity, here via
          // CompanyDetailSocStoreFactory.
          return FluxStore.Factory(presenterFactory, lifecycleScope).createForActivity(fragment.requireActivity(), CompanyLatestNewsListFetchStateStore::class, factory) as T
        }
        6 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val firstPagePresenterFactory: Dispatcher = injector.createPresenterFactory()
          val latestNewsPresenterFactory: ScopeHolder.ActivityScope = injector.createLifecycleScope()
          val component: AppComponent = injector.component
          // The two resolvers each get their context from a separate read of contextProvider.
          val context: Context = component.contextProvider.get()
          val reactionHolder: ReactionState.ReactionResolver = ReactionState.ReactionResolver(context)
          val context_: Context = component.contextProvider.get()
          val messageThreadHolder: ContactMessageThreadCountViewProperty.ThreadCountStringResolver =
              ContactMessageThreadCountViewProperty.ThreadCountStringResolver(context_)
          return CompanyDetailViewModel.Factory(firstPagePresenterFactory, latestNewsPresenterFactory,
              reactionHolder, messageThreadHolder) as T
        }
        // Builds the controller's four factories. Only the DoubleCheck-wrapped stores are reused
        // between calls; lifecycleOwnerProvider gives the current view's owner. The action
        // creators and helpers are new each time.
        7 -> {
          // Every owner in this branch comes from the unmemoized id 8, so building a controller
          // throws if the fragment's view does not exist yet.
          val owner: LifecycleOwner = injector.lifecycleOwnerProvider.get()
          val viewModel: FollowButtonStore = injector.activityViewModelProvider.get()
          val infoListener: InformationEpoxyModel.InformationListener = injector.companyInfoModelProvider.get()
          val component: AppComponent = injector.component
          val analysisReportOnMemoryDataSource: CompanyAnalysisReportOnMemoryDataSource =
              component.companyAnalysisReportOnMemoryDataSourceProvider.get()
          val informationFactory: InformationEpoxyModel.InformationFactory = InformationEpoxyModel.InformationFactory(owner,
              viewModel, infoListener, analysisReportOnMemoryDataSource)
          val owner_: LifecycleOwner = injector.lifecycleOwnerProvider.get()
          // Goes through createDetailViewModel, so the contact factory shares the ViewModel stored
          // in the fragment's ViewModelStore with the fragment's own field.
          val viewModel_: CompanyDetailViewModel = injector.createDetailViewModel()
          val listener: LatestContactEpoxyModel.LatestContactListener = injector.latestContactModelProvider.get()
          val context: UserUseCase = component.userUseCaseProvider.get()
          val listener_: CompanyContactEpoxyModel.CompanyContactItemListener = injector.contactPresenterProvider.get()
          // A new contact controller per build, with the fragment acting as item listener through
          // id 11.
          val contactController: LatestCompanyContactEpoxyController = LatestCompanyContactEpoxyController(context,
              listener_)
          val companyId: CompanyId = injector.companyIdProvider.get()
          // A new action creator, distinct from the one inject assigns to the fragment.
          val firstPageCompanyContactListFetchActionCreator: FirstPageCompanyContactListFetchActionCreator = injector.createLatestContactUseCase()
          val contactFactory: LatestContactEpoxyModel.LatestContactFactory = LatestContactEpoxyModel.LatestContactFactory(owner_,
              companyId, viewModel_,
              contactController, listener, firstPageCompanyContactListFetchActionCreator)
          val owner__: LifecycleOwner = injector.lifecycleOwnerProvider.get()
          val viewModel__: CompanyLatestNewsListFetchStateStore = injector.tabViewModelProvider.get()
          val latestNewsFetchActionCreator: CompanyLatestNewsListFetchActionCreator = injector.createLatestNewsFetchActionCreator()
          val imageLoader: ImageLoader = component.imageLoaderProvider.get()
          val hostActivity: Fragment = injector.fragmentProvider.get()
          val telvaViaMapper: TelvaViaMapper = TelvaViaMapper
          val newsIntentFactory: NewsModelMapper = NewsModelMapper(telvaViaMapper)
          val component_: AppComponent = injector.component
          // Each SettingsHolder gets its own ActionDispatcher from the component, so the click
          // handler and the list params do not share one.
          val settingsHolder: SettingsHolder = SettingsHolder(AppComponent.createActionDispatcher(component_))
          val newsIntentFactory_: NewsDetailIntentFactory = AppComponent.createNewsIntentFactory(component)
          val newsClickHandler: NewsClickHandler = NewsClickHandler(hostActivity, newsIntentFactory,
              settingsHolder, newsIntentFactory_)
          val component__: AppComponent = injector.component
          val settingsHolder_: SettingsHolder = SettingsHolder(AppComponent.createActionDispatcher(component__))
          val contactInfoListener: CompanyDetailListItemModel.ItemClickListener = injector.contactInfoProvider.get()
          val companyId_: CompanyId = injector.companyIdProvider.get()
          val listParams: CompanyDetailListItemModel.CompanyDetailListParams = CompanyDetailListItemModel.CompanyDetailListParams(owner__, viewModel__,
              latestNewsFetchActionCreator, imageLoader, newsClickHandler, settingsHolder_,
              contactInfoListener, companyId_)
          val owner___: LifecycleOwner = injector.lifecycleOwnerProvider.get()
          // The memoized id 3 store, the same instance inject assigns to
          // companyFamiliarUsersFetchStateStore.
          val viewModel___: CompanyDetailStore = injector.companyDetailViewModelProvider.get()
          val userClickListener: UserListAdapter.UserClickListener = injector.reportSourceProvider.get()
          val context__: UserUseCase = component.userUseCaseProvider.get()
          val setting: UserListAdapter.AdapterSetting = injector.reportSettingsProvider.get()
          val adapter: UserListAdapter = UserListAdapter(userClickListener, context__, setting)
          val companyId__: CompanyId = injector.companyIdProvider.get()
          // A new action creator, distinct from the one inject assigns to the fragment.
          val companyFamiliarUsersFetchActionCreator: CompanyFamiliarUsersFetchActionCreator = injector.createCompanyInfoUseCase()
          val familiarUsersFactory: FamiliarUsersEpoxyModel.FamiliarUsersFactory = FamiliarUsersEpoxyModel.FamiliarUsersFactory(owner___,
              viewModel___, adapter, companyId__, companyFamiliarUsersFetchActionCreator)
          return CompanyInformationTabEpoxyController(informationFactory, contactFactory,
              listParams, familiarUsersFactory) as T
        }
        8 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment.viewLifecycleOwner as T
        }
        9 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        10 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        11 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        12 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        13 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        14 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          val fragment: CompanyInformationTabFragment = injector.fragment
          return fragment as T
        }
        15 -> {
          val fragmentBuilder: CompanyInformationTabFragment.Factory = injector.fragmentBuilder
          return UserListAdapter.AdapterSetting(false) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
