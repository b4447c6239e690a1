/*
 * Wires a ZalvaVexContactListActivity. Its view model, fetch store, fetcher, reaction action
 * creator and epoxy controller all post to Dispatchers bound to the activity scope. Two values
 * come through SwitchingProvider, selected by id and cached by DoubleCheck: 0 builds the view
 * model factory and 1 yields the activity as the list listener. The view model factory is
 * therefore built at most once per injector, on the first `inject`. Calling `inject` again reuses
 * that factory, including the Dispatcher it captured. Every other Dispatcher here is made new by
 * createCoreFactory.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import app.flux.Dispatcher
import screeninstance.FluxStore
import app.flux.ScopeHolder
import j30.ColleagueActionListener as ContactListDataSource
import j30.ReactionChangeActionCreator
import j30.ContactRepositoryHolder as SettingItemBinding
import dagger.internal.Preconditions
import app.model.company.ContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetcher
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactDependencies
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactStore
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactStoreFactory
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactViewModel
import com.welrerio.legacy.presentation.dailyfollowingcontact.epoxy.ZalvaVexContactListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The constructor's `activity` supplies the ViewModelStore, the store owner, the fetcher's
 * activity and, through provider 1, the list listener. Only the fields are written into
 * `instance`.
 */
internal class ZalvaVexContactListActivityMembersInjector(
    private val appComponent: AppComponent,
    private val module: ZalvaVexContactListActivity.Companion,
    private val activity: ZalvaVexContactListActivity
) : AndroidInjector<ZalvaVexContactListActivity> {
    /**
     * Id 0 maps to the view model factory branch. DoubleCheck keeps the first Factory, so its
     * Dispatcher and resolvers are created only once per injector instance.
     */
    private val viewModelFactoryProvider = DoubleCheck.provider(SwitchingProvider<ZalvaVexContactViewModel.Factory>(this, 0))
    /**
     * Id 1 maps to the branch that returns the activity, so the activity itself is the epoxy
     * controller's listener.
     */
    private val dataSourceProvider = DoubleCheck.provider(SwitchingProvider<ContactListDataSource>(this, 1))

    override fun inject(instance: ZalvaVexContactListActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // ViewModelProvider only calls the factory when the activity's ViewModelStore holds no
        // ZalvaVexContactViewModel yet. On later calls the existing instance is returned, so
        // the factory's dependencies go unused.
        instance.contactListStore = ViewModelProvider(
            activity.viewModelStore,
            viewModelFactoryProvider.get(),
            activity.defaultViewModelCreationExtras
        )[ZalvaVexContactViewModel::class]
        // The activity owns this store, which is built from ZalvaVexContactStoreFactory.factory
        // with a new Dispatcher.
        instance.contactListFetchStateStore = FluxStore.Factory(
            createCoreFactory(),
            getActivityScope()
        ).create(
            activity,
            ZalvaVexContactStore::class,
            ZalvaVexContactStoreFactory.factory
        )
        // The contact repository from the component is wrapped in SettingItemBinding before being
        // handed over. The company setting repository is created by a component call on each
        // `inject`.
        instance.actionCreator = ContactListFetcher(
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
            dispatcher = createCoreFactory(),
            activity = activity,
            companySettingRepository = appComponent.createCompanySettingRepository(),
            contactRepository = SettingItemBinding(AppComponent.provideContactRepository(appComponent))
        )
        // Gets its own Dispatcher, separate from the fetcher's and the store's.
        instance.reactionChangeActionCreator = ReactionChangeActionCreator(
            coreFactory = createCoreFactory()
        )
        // Images come from `portraitLoader`, not the `imageLoaderProvider` that the other
        // injectors use.
        instance.epoxyController = ZalvaVexContactListEpoxyController(
            imageLoader = appComponent.portraitLoader.get(),
            listener = dataSourceProvider.get()
        )
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
        instance.contactDetailModuleRouter = AppComponent.contactDetailModuleRouter(appComponent)
        // A new sync use case is obtained from the component each time.
        instance.meRepository = appComponent.createSyncUseCase()
    }

    /**
     * Returns a new Dispatcher per call. A first `inject` makes four: three directly and one
     * inside provider 0. Later calls make three.
     */
    private fun createCoreFactory(): Dispatcher = Dispatcher(
        appComponent.apiClientProvider.get(),
        getActivityScope()
    )

    /**
     * Looked up again on every call rather than cached. `also` passes the scope through
     * Preconditions.check and returns it unchanged.
     */
    private fun getActivityScope(): app.flux.ActivityScope =
        ScopeHolder.of(activity).activityScope.also { Preconditions.checkNotNull(it) }

    /**
     * The unchecked casts are correct only for the types the two fields declare for ids 0 and 1.
     */
    @Suppress("UNCHECKED_CAST")
    private class SwitchingProvider<T>(
        private val injector: ZalvaVexContactListActivityMembersInjector,
        private val providerId: Int
    ) : Provider<T> {
        /**
         * The id chooses the branch: 0 returns a new ZalvaVexContactViewModel.Factory, 1 returns
         * the activity, and any other value, such as 2, throws AssertionError(2).
         */
        override fun get(): T = when (providerId) {
            // The context provider is read four times. ThreadCountStringResolver is built twice,
            // giving two separate instances: one passed directly and one inside the dependencies.
            0 -> ZalvaVexContactViewModel.Factory(
                baseArgs = injector.createCoreFactory(),
                initialState = injector.getActivityScope(),
                threadCountFormatter = ContactMessageThreadCountViewProperty.ThreadCountStringResolver(
                    context = injector.appComponent.contextProvider.get()
                ),
                dependencies = ZalvaVexContactDependencies(
                    resourceProvider = ContactListItemViewProperty.ContextResources(
                        context = injector.appComponent.contextProvider.get()
                    ),
                    reactionResolver = ReactionState.ReactionResolver(
                        context = injector.appComponent.contextProvider.get()
                    ),
                    threadCountStringResolver = ContactMessageThreadCountViewProperty.ThreadCountStringResolver(
                        context = injector.appComponent.contextProvider.get()
                    )
                )
            ) as T
            // Returns the same activity object that the injector was constructed with.
            1 -> injector.activity as T
            else -> throw AssertionError(providerId)
        }
    }
}
