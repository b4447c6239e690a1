/*
 * Wires the company latest personnel news fragment: its Epoxy controller and model dependencies, a
 * ZalmeBexStore, a paging data source factory, and navigation and mapping helpers. Two providers
 * defer fragment reads, the view lifecycle owner and the company id, and the controller receives
 * the provider rather than the value. The company id is memoized, while the lifecycle owner is
 * read again on every get. Stores and the paging action creator use dispatchers keyed by the
 * fragment's scope, so inject needs the fragment's arguments in place before it runs.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import androidx.lifecycle.LifecycleOwner
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companynews.zalmebex.CompanyLatestPersonnelNewsEpoxyController
import dagger.android.AndroidInjector
import locale.LocaleSetting
import app.telvavia.mapper.TelvaViaMapper
import app.news.mapping.NewsModelMapper
import app.settings2.SettingsHolder
import dagger.internal.Preconditions
import app.companynews.epoxy.BindingExecutor
import app.companynews2.CompanyNewsRepository
import app.intent2.IntentFactoryImpl
import app.news.launch.NewsDetailIntentFactory
import api.CompaniesApi
import quatavan.models.QuataVanDependencies
import quatavan.models.CompanyLatestPersonnelNewsFragment
import quatavan.models.ImageLoaderProvider
import quatavan.models.ZalmeBexDataSource
import quatavan.models.ZalmeBexEpoxyModel
import quatavan.models.RenewalTelvaViaNewsEpoxyModel
import quatavan.models.ScreenInstanceDispatcherFactory
import quatavan.models.UnknownZalmeBexEpoxyModel
import zalmebex.CompanyLatestPersonnelNewsPagingActionCreator
import zalmebex.ZalmeBexStore
import dagger.internal.DoubleCheck
import javax.inject.Provider

class CompanyLatestPersonnelNewsFragmentInjector(
    val component: AppComponent,
    val fragmentModule: CompanyLatestPersonnelNewsFragment.Companion,
    val fragment: CompanyLatestPersonnelNewsFragment
) : AndroidInjector<CompanyLatestPersonnelNewsFragment> {

    // id 0 provides the view lifecycle owner, id 1 the company id
    class FragmentLifecycleProvider<T>(
        val injector: CompanyLatestPersonnelNewsFragmentInjector,
        val id: Int
    ) : Provider<T> {

        /**
         * Dispatches on the id fixed at construction; any id other than 0 or 1 throws an
         * AssertionError.
         */
        override fun get(): T {
            val injector = injector
            val fragmentModule = injector.fragmentModule
            return when (id) {
                // Fragment.getViewLifecycleOwner throws while the fragment has no view, so this
                // must only be called between view creation and view destruction.
                0 -> injector.fragment.viewLifecycleOwner as T
                1 -> {
                    // Reading value initialises lazyValue if that has not happened yet.
                    val companyId = injector.fragment.lazyValue.value
                    Preconditions.checkNotNullFromProvides(companyId)
                    // The cast is unchecked and relies on lazyValue producing a CompanyId.
                    companyId as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Not memoized, so a later view recreated on the same fragment yields that view's owner rather
     * than an earlier one.
     */
    val viewLifecycleOwnerProvider: Provider<LifecycleOwner> =
        FragmentLifecycleProvider<LifecycleOwner>(this, 0)
    /**
     * DoubleCheck caches the first result, so the company id is computed once per injector and
     * every later get returns that same value.
     */
    val companyIdProvider: Provider<CompanyId> =
        DoubleCheck.provider(FragmentLifecycleProvider<CompanyId>(this, 1))


    override fun inject(instance: CompanyLatestPersonnelNewsFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        val bindingExecutor = BindingExecutor(component.userUseCaseProvider.get(), component.imageLoaderProvider.get())
        val personnelChangeDependencies = ZalmeBexEpoxyModel.ZalmeBexEpoxyModelDependencies(
            bindingExecutor,
            fragment,
        )
        val renewalDependencies = RenewalTelvaViaNewsEpoxyModel.RenewalTelvaViaNewsEpoxyModelDependencies(
            ImageLoaderProvider(component.imageLoaderProvider.get()),
            fragment,
        )
        val unknownDependencies = UnknownZalmeBexEpoxyModel.UnknownZalmeBexEpoxyModelDependencies(fragment)
        val dependencies = QuataVanDependencies(
            personnelChangeDependencies,
            renewalDependencies,
            unknownDependencies,
        )
        // The controller is given the lifecycle owner provider, not an owner, so it can read it
        // only once a view exists; inject itself may run before onCreateView.
        instance.controller = CompanyLatestPersonnelNewsEpoxyController(
            dependencies,
            screenStore(),
            viewLifecycleOwnerProvider,
        )
        // This is a second screenStore() call, separate from the one made for the controller; each
        // call builds its own dispatcher and factory before asking createForFragment for the
        // store.
        instance.store = screenStore()
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val apiClient = component.apiClientProvider.get()
        // This dispatcher is the one the paging action creator sends its results through, keyed by
        // the fragment scope like the store's.
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(scope)
        val dispatcher = Dispatcher(apiClient, scope)
        // Retrofit.create returns a new service proxy for CompaniesApi, which the repository
        // wraps.
        val repository = CompanyNewsRepository(component.retrofitProvider.get().create(CompaniesApi::class.java))
        // This is resolved during inject, so lazyValue must already be able to produce a value
        // here.
        val companyId = companyIdProvider.get()
        // The factory holds one paging action creator, fixed to the company id read above.
        instance.dataSourceFactory = ZalmeBexDataSource.ZalmeBexDataSourceFactory(
            CompanyLatestPersonnelNewsPagingActionCreator(
                apiErrorHandler,
                dispatcher,
                fragment,
                repository,
                companyId,
            )
        )
        instance.settingsHolder = SettingsHolder(component.tracker())
        instance.localeSetting = LocaleSetting(0)
        instance.newsDetailIntentFactory = NewsDetailIntentFactory(component.contextProvider.get())
        instance.navigator = IntentFactoryImpl(component.contextProvider.get())
        instance.newsModelMapper = NewsModelMapper(TelvaViaMapper)
    }

    /**
     * Builds a dispatcher and a store factory, each from its own lookup of the fragment scope key,
     * and asks the factory for the fragment's ZalmeBexStore. Both null checks throw if the key is
     * null.
     */
    fun screenStore(): ZalmeBexStore {
        val apiClient = component.apiClientProvider.get()
        val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(dispatcherScope)
        val dispatcher = Dispatcher(apiClient, dispatcherScope)
        val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(storeScope)
        return FluxStore.Factory(dispatcher, storeScope)
            .createForFragment(fragment, ZalmeBexStore::class, ScreenInstanceDispatcherFactory.factory)
    }

}
