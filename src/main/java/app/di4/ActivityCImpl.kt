/*
 * Creates an activity's dependencies from the app component and the activity-retained component.
 * The country, memo, finance and company-detail screens are injected by helper objects that
 * receive this component. Simple search is filled in here, field by field. Each helper method
 * below builds a fresh instance per call. What instances do share comes from the two parent
 * components' providers, chiefly the retained screen instance id, so every Dispatcher made for one
 * activity carries the same id. The fragment builder and the view-model factory pass the same
 * parent components down.
 */
package app.di4

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.BizCardsApi
import api.CompaniesApi
import app.camera.SearchScopeStore
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.search.SimpleSearchActivityInjector
import app.search.SimpleSearchUseCase
import app.settings.SearchSettings
import app.telvavia.search.SearchNavigator
import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import creator.MyBizCardTabChangedActionCreator
import data.local.PerUserPreferences
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dm.SolbeRexEventSource
import history.RecentlyViewedDependencies
import javax.inject.Provider
import notification.OthersChannel
import screeninstance.Dispatcher
import search.ui.SearchResultReducer
import search.ui.TelvaViaItemViewProperty.TelvaViaItemViewPropertyFactory
import simplesearch.flux.AllTelvaViaTabChangedActionCreator
import simplesearch.flux.CardActionImpl
import simplesearch.flux.EmptyQueryActionCreator
import simplesearch.flux.FetchRecentlyViewedActionCreator
import simplesearch.flux.PagingSearchAllTelvaViaActionCreator
import simplesearch.flux.PagingSearchMyTelvaViaActionCreator
import simplesearch.flux.SearchDependencies
import simplesearch.flux.SimpleSearchByQueryCreator
import simplesearch.flux.SolbeRexStore
import viewmodel.ViewModelCBuilder

/**
 * Activity component of the Hilt activities in the build whose screens are joined: it injects simple
 * search and hands the Hilt fragments of person detail their fragment component and their Hilt view
 * models' factory.
 * (pending/app/di4/ActivityComponentImpl.kt injects other versions of its activities.)
 */
class ActivityCImpl(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
  val activity: Activity,
) : ActivityComponent,
  FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  DefaultViewModelFactories.ActivityEntryPoint,
  SimpleSearchActivityInjector,
  ym.SelectCountryActivityInjector,
  telvavia.memo.MemoActivityInjector,
  app.injection.FinanceAndPerformanceInjector,
  app.binding.activity.DalnoLorActivityInjector,
  tellevan.injection.TelleVanInjector,
  company.detail.state.CompanyDetailSocInjector,
  GeneratedComponent {

  /**
   * The self reference under the name handed to fragment builders as their parent.
   */
  val activityComponent: ActivityCImpl = this

  /** The component's activity as a FragmentActivity, checked once. */
  val fragmentActivityProvider: Provider<FragmentActivity> =
    DoubleCheck.provider(Provider {
      // The cast runs lazily on the first get, and DoubleCheck caches the result. An activity that
      // is not a FragmentActivity therefore fails only when something asks for it, with the
      // activity named in the message.
      val fragmentActivity = try {
        activity as FragmentActivity
      } catch (e: ClassCastException) {
        throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
      }
      Preconditions.checkNotNullFromProvides(fragmentActivity)
    })

  /** Only the view models whose class name is a key here are built by Hilt's factory. */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
      LazyClassKeyMap.of(ViewModelCBuilder.VIEW_MODEL_KEYS),
      ViewModelCBuilder(appComponent, activityRetainedComponent),
    )

  /**
   * Fragment components get this component and its retained parent, so fragments see the same
   * screen instance id as the activity.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
    FragmentCBuilder(appComponent, activityRetainedComponent, activityComponent)

  /**
   * Each overload is chosen by the activity's declared type. The helper objects set the fields
   * using this component's providers.
   */
  override fun inject(activity: com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity) = ZenroZaActivityInjections.inject(this, activity)

  override fun inject(activity: com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity) = ZenroZaActivityInjections.inject(this, activity)

  /**
   * Named differently from the other overloads, yet it routes to CompanyInsightInjections like the
   * two below.
   */
  override fun injectFinanceAndPerformanceActivity(activity: com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity) =
    CompanyInsightInjections.inject(this, activity)

  override fun inject(activity: com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity) = CompanyInsightInjections.inject(this, activity)

  override fun inject(telleVanActivity: com.welrerio.feature.companydetailsoc.information.TelleVanActivity) =
    CompanyInsightInjections.inject(this, telleVanActivity)

  override fun inject(activity: com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity) =
    CompanyDetailSocInjections.inject(this, activity)

  /**
   * Sets every injected field of the search activity. The context and the Retrofit instance are
   * read once and reused by the objects built below.
   */
  override fun inject(activity: SimpleSearchActivity) {
    // The store is built through a view-model factory, so it is created when the activity first
    // asks for it and then kept like any ViewModel across configuration changes.
    activity.viewModelFactory = viewModelFactory {
      initializer {
        // The store gets the same retained screen instance id that every Dispatcher made below
        // carries.
        SolbeRexStore(
          createDispatcher(),
          activityRetainedComponent.screenInstanceIdProvider.get(),
          SearchResultReducer(TelvaViaItemViewPropertyFactory(LocaleSetting(0)), LocaleSetting(0)),
        )
      }
    }
    val context = appComponent.contextProvider.get()
    activity.intentFactory = IntentFactoryImpl(context)
    // The navigator and the use cases each get their own SearchScopeStore; they agree because all
    // of them read the same user preferences.
    activity.solbeRexModuleRouter = SearchNavigator(context, SearchSettings(createSearchScopeStore()))
    val retrofit = appComponent.retrofitProvider.get()
    // Recently viewed companies and cards come from two API interfaces made from one Retrofit
    // instance.
    activity.fetchRecentlyViewedCompaniesAndBizCardsActionCreator = FetchRecentlyViewedActionCreator(
      createDispatcher(),
      getLifecycleScope(),
      RecentlyViewedDependencies(retrofit.create(CompaniesApi::class.java), retrofit.create(BizCardsApi::class.java)),
      appComponent.callSettingsRepositoryProvider.get(),
    )
    // Every search creator receives its own SimpleSearchUseCase and Dispatcher.
    activity.pagingSearchMyTelvaViaActionCreator = PagingSearchMyTelvaViaActionCreator(
      SearchDependencies(createDispatcher(), createSimpleSearchUseCase(), getLifecycleScope()),
    )
    activity.bulkResignedNotificationModel = OthersChannel.OTHERS
    // Each search creator gets a new SimpleSearchUseCase, so any state they share lives only in
    // the repositories and preferences behind it.
    activity.pagingSearchAllTelvaViaActionCreator =
      PagingSearchAllTelvaViaActionCreator(createDispatcher(), createSimpleSearchUseCase(), getLifecycleScope())
    activity.allTelvaViaTabChangedActionCreator = AllTelvaViaTabChangedActionCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    activity.searchEventSource = SolbeRexEventSource()
    activity.meRepository = appComponent.createSyncUseCase()
    activity.eventLogger = SingleValueHolder(createDispatcher())
    activity.cardAction = CardActionImpl()
    activity.companyDetailIntentFactory =
      CompanyDetailIntentFactory(context, appComponent.callSettingsRepositoryProvider.get(), LocaleSetting(0))
    activity.localeSetting = LocaleSetting(0)
    // The tracker is the value of AppComponent.getActionDispatcher, which is also handed to the
    // tab-change and query creators.
    activity.tracker = AppComponent.getActionDispatcher(appComponent)
    activity.simpleSearchUseCase = createSimpleSearchUseCase()
    activity.simpleSearchByQueryCreator = SimpleSearchByQueryCreator(
      getLifecycleScope(),
      createDispatcher(),
      createSimpleSearchUseCase(),
      AppComponent.getActionDispatcher(appComponent),
    )
    // A different SearchNavigator from the one above, from another package, built from the context
    // alone.
    activity.advancedSearchModuleRouter = app.search5.SearchNavigator(context)
    // The card tab's creator reads cards from the same repository provider the search use cases
    // use.
    activity.myTelvaViaTabChangedActionCreator = MyBizCardTabChangedActionCreator(
      createDispatcher(),
      appComponent.telvaViaRepositoryProvider.get(),
      AppComponent.getActionDispatcher(appComponent),
    )
    // Call settings come from the same repository provider as the recently viewed fetch and the
    // company detail intent factory.
    activity.emptyQueryActionCreator =
      EmptyQueryActionCreator(createDispatcher(), appComponent.callSettingsRepositoryProvider.get())
  }

  /**
   * Builds a new Dispatcher on every call, over the app's action bus and the screen instance id of
   * the retained component, so separate instances still share both.
   */
  fun createDispatcher(): Dispatcher = Dispatcher(
    appComponent.apiClientProvider.get(),
    activityRetainedComponent.screenInstanceIdProvider.get(),
  )

  /** A new use case per call over the card and company repositories and the stored search scope. */
  fun createSimpleSearchUseCase(): SimpleSearchUseCase = SimpleSearchUseCase(
    appComponent.telvaViaRepositoryProvider.get(),
    AppComponent.createSessionManager(appComponent),
    createSearchScopeStore(),
  )

  /** The search scope the user last chose, kept in the user's preferences. */
  fun createSearchScopeStore(): SearchScopeStore =
    SearchScopeStore(PerUserPreferences(appComponent.defaultPreferencesProvider.get()))

  /** Cancelled when the activity is destroyed. */
  fun getLifecycleScope(): LifecycleCoroutineScope = (activity as ComponentActivity).lifecycleScope
}
