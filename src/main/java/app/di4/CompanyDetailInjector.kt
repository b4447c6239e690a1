/*
 * Fills a CompanyDetailActivity's fields with the follow, fetch and coach-mark stores, action
 * creators, side effects and navigator for its screen. One repository dependency from AppComponent
 * backs the fetch, business-card count and follow action creators. A single FollowStatusStore and
 * a single UpdateCompanyFollowStatusActionCreator are each used by a field and by
 * CompanyFollowActionCreator. Four DoubleCheck providers hold the scope, the context holder and
 * two stores, each built once per injector, and all are backed by one
 * CompanyDetailDependencyProvider switched on an index. createScope, createActivityScope and
 * createHolderFactory give every store and action creator a fresh Dispatcher over the activity's
 * scope key.
 */
package app.di4

import api.CompaniesApi
import api.MelviLixApi
import app.company.repository.CompanyRepositoryImpl
import app.companydetail.follow.AutoDismissCompanyFollowCoachMarkActionCreator
import app.companydetail.follow.CoachMarkVisibilityStore
import app.companydetail.follow.CompanyFetchActionCreator
import app.companydetail.follow.FollowButtonStore
import app.companydetail.follow.FollowCoachMarkEffect
import app.companydetail.follow.FollowStatusStore
import app.companydetail.follow.FollowUpdateStore
import app.companydetail.follow.UpdateCompanyFollowStatusActionCreator
import app.companyinfo2.UpdateState
import companydetail.action.BizCardsCountFetchActionCreator
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.companydetail.TelvaViaTabStateStore
import company.CompanyUseCase
import data.local.CompanyAnalysisReportOnMemoryDataSource
import data.local.CompanyExecutivesOnMemoryDataSource
import data.local.CompanyV2OnMemoryDataSource
import data.local.CompanyV2SearchResultListOnMemoryDataSource
import data.local.ContactSettingStore
import data.local.SharedPreferenceHolder
import dagger.internal.Preconditions
import dependency.Dependencies
import flux.CompanyFollowActionCreator
import dagger.android.AndroidInjector
import remote.CompanyDataSource
import repository.CompanyRepositoryHolder
import screeninstance.BaseViewModel
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import sideeffect.CompanyDetailSideEffects
import kotlinx.coroutines.CoroutineScope
import locale.LocaleSetting
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.navigation2.ContextHolder

class CompanyDetailInjector(
    val appComponent: AppComponent,
    val builder: CompanyDetailActivity.IntentFactory,
    val activity: CompanyDetailActivity
) : AndroidInjector<Any> {

    /**
     * Index 0 hands back the activity itself, which this field types as CoroutineScope; every
     * action creator below receives that same object.
     */
    val scopeProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(CompanyDetailDependencyProvider(this, 0))
    /**
     * Index 1 wraps the activity in a ContextHolder, which is passed to the fetch action creator
     * as its companySummaryTextProvider.
     */
    val dependencyProvider: Provider<ContextHolder> =
        DoubleCheck.provider(CompanyDetailDependencyProvider(this, 1))
    val viewModelProvider: Provider<FollowButtonStore> =
        DoubleCheck.provider(CompanyDetailDependencyProvider(this, 2))
    val presenterProvider: Provider<CoachMarkVisibilityStore> =
        DoubleCheck.provider(CompanyDetailDependencyProvider(this, 3))

    override fun inject(instance: Any) {
        (instance as CompanyDetailActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            // Read once and shared. Its companiesApi and analysis-report data source feed the
            // fetch action creators, and it is wrapped in Dependencies and CompanyUseCase for the
            // follow-related ones.
            val companyRepository = appComponent.candidatesCountDeps()
            // This one store is later assigned to companyFollowButtonStateStore and handed to
            // CompanyFollowActionCreator, so both see the same follow status.
            val followStatusStore = createHolderFactory()
                .createForActivity(activity, FollowStatusStore::class, ::FollowStatusStore)
            // Kept in a local because it serves twice: inside CompanyFollowActionCreator and as
            // companyUnfollowActionCreator.
            val updateFollowStatusActionCreator = UpdateCompanyFollowStatusActionCreator(
                dispatcher = createScope(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                coroutineScope = scopeProvider.get(),
                dependencies = Dependencies(companyRepository)
            )
            // The companyRepository and preferences arguments each get their own CompanyUseCase
            // over the same repository dependency.
            companyFetchActionCreator = CompanyFetchActionCreator(
                dispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                companiesApi = companyRepository.companiesApi,
                meLocalDataSource = appComponent.meRepositoryProvider.get().dataSource,
                companySummaryTextProvider = dependencyProvider.get(),
                regionChecker = LocaleSetting(0),
                companyRepository = CompanyUseCase(companyRepository),
                analysisReportOnMemoryDataSource = companyRepository.analysisReportOnMemoryDataSource,
                preferences = CompanyUseCase(companyRepository)
            )
            // This action creator reaches the repository dependency only through companiesApi,
            // wrapped in a new CompanyRepositoryHolder.
            bizCardsCountFetchActionCreator = BizCardsCountFetchActionCreator(
                actionDispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
                companyRepositoryHolder = CompanyRepositoryHolder(companyRepository.companiesApi)
            )
            // The follow button's store comes through the provider for index 2, the coach mark's
            // through index 3; the others are created directly through createHolderFactory.
            companyFetchStateStore = viewModelProvider.get()
            telvaViaTabStateStore = createHolderFactory()
                .createForActivity(activity, TelvaViaTabStateStore::class, ::TelvaViaTabStateStore)
            companyFollowButtonStateStore = followStatusStore
            // Uses BaseViewModel.Factory rather than FluxStore.Factory, but passes the same kind
            // of Dispatcher and activity scope. The update starts idle.
            companyFollowStatusUpdateProgressStore = BaseViewModel.Factory(
                dispatcher = createScope(),
                scope = createActivityScope()
            ).createForActivity(activity, FollowUpdateStore::class) { dispatcher, screenInstanceId ->
                FollowUpdateStore(dispatcher, screenInstanceId, UpdateState.IdleState)
            }
            // The coach-mark effect gets its own Dispatcher and a new Dependencies wrapper, but
            // uses the shared scope.
            companyFollowActionCreator = CompanyFollowActionCreator(
                FollowCoachMarkEffect(createScope(), scopeProvider.get(), Dependencies(companyRepository)),
                followStatusStore,
                updateFollowStatusActionCreator
            )
            companyUnfollowActionCreator = updateFollowStatusActionCreator
            // Also runs on the shared scope, and reads preferences through a third CompanyUseCase.
            autoDismissCompanyFollowCoachMarkActionCreator = AutoDismissCompanyFollowCoachMarkActionCreator(
                dispatcher = createScope(),
                coroutineScope = scopeProvider.get(),
                preferences = CompanyUseCase(companyRepository)
            )
            // DoubleCheck returns the same CoachMarkVisibilityStore for this field and for
            // CompanyDetailSideEffects on the next line.
            companyFollowCoachMarkVisibilityStatusStore = presenterProvider.get()
            companyDetailSideEffects = CompanyDetailSideEffects(presenterProvider.get())
            // This LocaleSetting(0) is a new instance, separate from the one given to the fetch
            // action creator.
            companyDetailNavigator = CompanyDetailIntentFactory(
                activity,
                appComponent.callSettingsRepositoryProvider.get(),
                LocaleSetting(0)
            )
            tracker = appComponent.actionDispatcherProvider.get()
            imageLoader = appComponent.imageLoaderProvider.get()
        }
    }

    /**
     * The company repository over the graph's Retrofit, preferences and signed-in user; its
     * on-memory caches are made for this screen.
     */
    fun createCompanyRepository(): CompanyRepositoryImpl {
        val retrofit = appComponent.retrofitProvider.get()
        val preferences = appComponent.defaultPreferencesProvider.get()
        val meRepository = appComponent.meRepositoryProvider.get()
        // One MelviLixApi instance serves both the repository and CompanyDataSource, and
        // CompaniesApi comes from the same Retrofit.
        val melviLixApi = retrofit.create(MelviLixApi::class.java)
        return CompanyRepositoryImpl(
            retrofit.create(CompaniesApi::class.java),
            melviLixApi,
            SharedPreferenceHolder(preferences),
            appComponent.createCompanyUseCase(),
            CompanyDataSource(melviLixApi),
            ContactSettingStore(preferences),
            CompanyV2OnMemoryDataSource(meRepository, preferences),
            CompanyAnalysisReportOnMemoryDataSource(meRepository),
            CompanyExecutivesOnMemoryDataSource(meRepository.dataSource, preferences),
            CompanyV2SearchResultListOnMemoryDataSource(meRepository, preferences)
        )
    }

    /**
     * Returns a new Dispatcher on each call, pairing the graph's API client with the activity's
     * scope key.
     */
    fun createScope() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    /**
     * Gives the key ScopeHolder.Provider returns for the constructor's activity.
     * checkNotNullFromProvides throws NullPointerException on null and otherwise passes the key
     * through.
     */
    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNullFromProvides(it) }

    /**
     * Each call builds a new factory with its own Dispatcher, and stores made through it are tied
     * to the constructor's activity.
     */
    fun createHolderFactory() = FluxStore.Factory(
        dispatcher = createScope(),
        scope = createActivityScope()
    )

    // The index selects which dependency this provider creates.
    class CompanyDetailDependencyProvider<T>(
        val owner: CompanyDetailInjector,
        val index: Int
    ) : Provider<T> {
        // Nothing is cached here; any sharing comes from DoubleCheck. An index outside 0..3
        // throws AssertionError carrying the index.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            owner.activity.run {
                return when (index) {
                    // Returns the activity itself, cast unchecked to whatever T the caller holds.
                    0 -> this as T
                    1 -> ContextHolder(this) as T
                    // The stores at indices 2 and 3 come from a fresh holder factory on each call,
                    // so each stays single only through its DoubleCheck field.
                    2 -> owner.createHolderFactory()
                        .createForActivity(this, FollowButtonStore::class, ::FollowButtonStore) as T
                    3 -> owner.createHolderFactory()
                        .createForActivity(this, CoachMarkVisibilityStore::class, ::CoachMarkVisibilityStore) as T
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
