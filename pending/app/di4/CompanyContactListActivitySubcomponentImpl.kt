/*
 * Wires the dependencies of CompanyContactListActivity. inject casts the target and assigns each
 * field. Every consumer gets a fresh Dispatcher from createFactory, and each consumer that takes
 * them gets new ReactionResolver and StringResolver instances built from the app context. The
 * coroutine scope and the adapter listener are the only values cached per subcomponent, and
 * SwitchingProvider resolves both to the activity itself. The three flux stores are built through
 * FluxStore.Factory, keyed by the activity and its ScopeHolder scope, and each store gets a
 * Dispatcher made just for it.
 */
package app.di4

import com.welrerio.feature.companydetail.CompanyContactListActivity
import com.welrerio.feature.companydetail.CompanyContactListAdapter
import com.welrerio.feature.companydetail.FirstPageFetchStateStore
import com.welrerio.feature.companydetail.PagingFetchStateStore
import dagger.internal.Preconditions as NullChecks
import app.company.repository.CompanyRepositoryImpl
import companydetail.action.CompanyContactListUpdater
import companydetail.action.FirstPageCompanyContactListFetchActionCreator
import companydetail.action.PagingCompanyContactListFetchActionCreator
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import coroutines.CoroutineScope
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import messagethread.NewMessageThreadCreatedStateStore

class CompanyContactListActivitySubcomponentImpl(
    val appComponent: AppComponent,
    val subcomponentFactory: CompanyContactListActivity.Companion,
    val activity: CompanyContactListActivity
) : AndroidInjector<Any> {

    /**
     * Builds a new Dispatcher from the app's API client and the activity scope that ScopeHolder
     * returns. checkNotNullFromProvides throws NullPointerException if that scope is null, so the
     * Dispatcher is not built over a null key.
     */
    fun createFactory(): Dispatcher {
        val apiClient = appComponent.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        NullChecks.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

    /**
     * Returns a new resolver on every call. inject calls it once per consumer, so the updater,
     * both action creators and the adapter each hold their own instance.
     */
    fun createReactionResolver(): ReactionState.ReactionResolver {
        return ReactionState.ReactionResolver(appComponent.contextProvider.get())
    }

    /**
     * Like createReactionResolver, this builds a new StringResolver bound to the app context on
     * each call.
     */
    fun createResolverProperty(): ContactMessageThreadCountViewProperty.StringResolver {
        return ContactMessageThreadCountViewProperty.StringResolver(appComponent.contextProvider.get())
    }

    /**
     * DoubleCheck caches the first get() result, so every consumer in inject shares one
     * CoroutineScope, which SwitchingProvider id 0 resolves to the activity.
     */
    val coroutineScope: Provider<CoroutineScope> =
        DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this, 0))
    /**
     * Cached the same way. Id 1 also resolves to the activity, so the adapter's listener is the
     * activity.
     */
    val listener: Provider<CompanyContactListAdapter.Listener> =
        DoubleCheck.provider(SwitchingProvider<CompanyContactListAdapter.Listener>(this, 1))

    /**
     * Throws ClassCastException if target is not a CompanyContactListActivity. Each assignment
     * builds its own Dispatcher; only the coroutine scope and the listener are shared.
     */
    override fun inject(target: Any) {
        (target as CompanyContactListActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            instance.companyContactListUpdater = CompanyContactListUpdater(
                createFactory(),
                coroutineScope.get(),
                createReactionResolver(),
                createResolverProperty()
            )

            instance.firstPageFetchActionCreator = FirstPageCompanyContactListFetchActionCreator(
                createFactory(),
                coroutineScope.get(),
                appComponent.apiErrorHandlerProvider.get(),
                CompanyRepositoryImpl(AppComponent.companyRepository(appComponent)),
                appComponent.companySettingRepository(),
                createReactionResolver(),
                createResolverProperty()
            )
            // The store factory gets a separate Dispatcher and a second ScopeHolder lookup for the
            // same activity. create then takes the activity, the store class and its constructor
            // reference.
            val firstPageDispatcher = createFactory()
            val firstPageScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(firstPageScope)
            instance.firstPageFetchStateStore = FluxStore.Factory(firstPageDispatcher, firstPageScope)
                .create(activity, FirstPageFetchStateStore::class, ::FirstPageFetchStateStore)
            instance.pagingFetchActionCreator = PagingCompanyContactListFetchActionCreator(
                createFactory(),
                coroutineScope.get(),
                appComponent.apiErrorHandlerProvider.get(),
                CompanyRepositoryImpl(AppComponent.companyRepository(appComponent)),
                createReactionResolver(),
                createResolverProperty()
            )

            val newMessageThreadDispatcher = createFactory()
            val newMessageThreadScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(newMessageThreadScope)
            instance.newMessageThreadCreatedStateStore =
                FluxStore.Factory(newMessageThreadDispatcher, newMessageThreadScope)
                    .create(activity, NewMessageThreadCreatedStateStore::class, ::NewMessageThreadCreatedStateStore)
            val pagingDispatcher = createFactory()
            val pagingScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(pagingScope)
            instance.pagingFetchStateStore = FluxStore.Factory(pagingDispatcher, pagingScope)
                .create(activity, PagingFetchStateStore::class, ::PagingFetchStateStore)
            instance.adapter = CompanyContactListAdapter(
                appComponent.userUseCase.get(),
                listener.get(),
                createReactionResolver(),
                createResolverProperty()
            )
            instance.tracker = AppComponent.getActionDispatcher(appComponent)
            instance.contactDetailModuleRouter = AppComponent.contactDetailModuleRouter(appComponent)
        }
    }

    // Both bindings are served by the activity itself.
    class SwitchingProvider<T>(
        val subcomponent: CompanyContactListActivitySubcomponentImpl,
        val id: Int
    ) : Provider<T> {

        /**
         * Because T is erased, the cast does not fail inside get(); a type mismatch would surface
         * as ClassCastException where the caller uses the value. Any id other than 0 or 1 throws
         * AssertionError.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> subcomponent.activity as T
                1 -> subcomponent.activity as T
                else -> throw AssertionError(id)
            }
        }
    }
}
