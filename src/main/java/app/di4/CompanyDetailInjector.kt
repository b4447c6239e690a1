package app.di4

import companydetail.action.BizCardsCountFetchActionCreator
import app.clipboard.ClipboardHelper
import app.companydetail.follow.FollowCoachMarkEffect
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetail.CompanyFamiliarUserStoreCreator
import com.welrerio.feature.companydetail.FamiliarUsersStore
import com.welrerio.feature.companydetail.FamiliarUsersStoreCreator
import com.welrerio.feature.companydetail.FollowButtonStoreCreator
import com.welrerio.feature.companydetail.FollowStatusStoreCreator
import com.welrerio.feature.companydetail.InitialStoreCreator
import dagger.internal.Preconditions as ProvisionChecks
import companyflow.CompanyDetailActionCreator
import companyflow.CompanyFamiliarUserStore
import companyflow.FamiliarUserFlowActionCreator
import app.companydetail.follow.FollowButtonStore
import app.companydetail.follow.FollowStatusStore
import companyflow.InitialStore
import companyflow.PeopleSourceFlowActionCreator
import companyflow.ProductCardStateActionCreator
import dagger.android.AndroidInjector
import screeninstance.BaseViewModel
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import locale.LocaleSetting
import media.ImageLoader
import dagger.internal.DoubleCheck as ScopedProvider
import javax.inject.Provider as ValueProvider
import app.navigation2.ContextHolder

/**
 * Builds CompanyDetailActivity's dependencies. Four of them come from index-keyed providers; the
 * rest are built on each inject.
 */
class CompanyDetailInjector(
    val appComponent: AppComponent,
    val builder: CompanyDetailActivity.ActivityModule,
    val activity: CompanyDetailActivity
) : AndroidInjector<Any> {

    /**
     * The indices 0 to 3 must match the branches of CompanyDetailDependencyProvider.get. Index 0
     * returns the activity itself, cast to CoroutineScope.
     */
    val scopeProvider: ValueProvider<CoroutineScope> =
        ScopedProvider.provider(CompanyDetailDependencyProvider(this, 0))
    /**
     * Wraps the activity in a ContextHolder.
     */
    val dependencyProvider: ValueProvider<ContextHolder> =
        ScopedProvider.provider(CompanyDetailDependencyProvider(this, 1))
    val viewModelProvider: ValueProvider<FollowButtonStore> =
        ScopedProvider.provider(CompanyDetailDependencyProvider(this, 2))
    val presenterProvider: ValueProvider<FamiliarUsersStore> =
        ScopedProvider.provider(CompanyDetailDependencyProvider(this, 3))

    override fun inject(instance: Any) {
        (instance as CompanyDetailActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            bizCardsCountFetchActionCreator = CompanyDetailActionCreator(
                scope = createScope(),
                dispatcher = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                analyticsSession = appComponent.companyRepositoryProvider.get(),
                cardFetchMutationHandler = appComponent.imageDataRepositoryProvider.get(),
                contextHolder = dependencyProvider.get(),
                localeSetting = LocaleSetting(0),
                picture = ImageLoader(appComponent.contextProvider.get()),
                followService = appComponent.followServiceProvider.get(),
                clipboard = ClipboardHelper(appComponent.contextProvider.get())
            )
            followButtonActionCreator = BizCardsCountFetchActionCreator(
                dispatcher = createScope(),
                scope = scopeProvider.get(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                imageLoader = ImageLoader(appComponent.contextProvider.get())
            )
            // These two stores come through the providers for indices 2 and 3. FollowStatusStore
            // and CompanyFamiliarUserStore below are created directly through createHolderFactory.
            followButtonStore = viewModelProvider.get()
            companyFamiliarUsersStore = presenterProvider.get()
            dispatcher = createHolderFactory()
                .createForActivity(activity, FollowStatusStore::class, FollowStatusStoreCreator)
            // Uses BaseViewModel.Factory rather than FluxStore.Factory, but passes the same kind
            // of Dispatcher and activity scope.
            initialStore = BaseViewModel.Factory(
                dispatcher = createScope(),
                scope = createActivityScope()
            ).createForActivity(activity, InitialStore::class, InitialStoreCreator)
            familiarUserFlowActionCreator = FamiliarUserFlowActionCreator(
                dispatcher = createScope(),
                errorHandler = appComponent.apiErrorHandlerProvider.get(),
                scope = scopeProvider.get(),
                clipboard = ClipboardHelper(appComponent.contextProvider.get())
            )
            peopleSourceFlowActionCreator = PeopleSourceFlowActionCreator(
                dispatcher = createScope(),
                scope = scopeProvider.get(),
                clipboard = ClipboardHelper(appComponent.contextProvider.get())
            )
            productCardStateActionCreator = ProductCardStateActionCreator(
                dispatcher = createScope(),
                scope = scopeProvider.get(),
                clipboard = ClipboardHelper(appComponent.contextProvider.get())
            )
            companyFamiliarUserStore = createHolderFactory()
                .createForActivity(activity, CompanyFamiliarUserStore::class, CompanyFamiliarUserStoreCreator)
            followCoachMarkEffect = FollowCoachMarkEffect()
            dataSettingsDispatcher = AppComponent.dataSettings(appComponent)
            tracker = AppComponent.getActionDispatcher(appComponent)
            errorMessageHandler = appComponent.screenTrackerProvider.get()
        }
    }

    /**
     * Each call creates a new Dispatcher on the shared event channel, bound to the activity's
     * ScopeHolder scope.
     */
    fun createScope() = Dispatcher(appComponent.apiClientProvider.get(), createActivityScope())

    fun createActivityScope() =
        ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { ProvisionChecks.checkNotNullFromProvides(it) }

    /**
     * Each call makes a new factory with its own Dispatcher. Stores created through it share no
     * Dispatcher instance.
     */
    fun createHolderFactory() = FluxStore.Factory(
        dispatcher = createScope(),
        scope = createActivityScope()
    )

    // The index selects which dependency this provider creates.
    class CompanyDetailDependencyProvider<T>(
        val owner: CompanyDetailInjector,
        val index: Int
    ) : ValueProvider<T> {
        // Nothing is cached here; any sharing comes from ScopedProvider. An index outside 0..3
        // throws AssertionError carrying the index.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // run makes the activity the receiver. this in each branch is the activity, not this
            // provider.
            owner.activity.run {
                return when (index) {
                    0 -> this as T
                    1 -> ContextHolder(this) as T
                    // Branches 2 and 3 call back into the owner's createHolderFactory. Their
                    // stores are created the same way as those assigned directly in inject.
                    2 -> owner.createHolderFactory()
                        .createForActivity(this, FollowButtonStore::class, FollowButtonStoreCreator) as T
                    3 -> owner.createHolderFactory()
                        .createForActivity(this, FamiliarUsersStore::class, FamiliarUsersStoreCreator) as T
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
