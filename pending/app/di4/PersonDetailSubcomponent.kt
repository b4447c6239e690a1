/*
 * Injects the screens hosted by one fragment: a PersonDetailFragment, a PersonDetailActivity, an
 * OwnTelvaViaFragment and a FinanceAndPerformanceInjector. Each inject method takes app-wide
 * objects from component and a few per-activity ones from parent. Screen-level pieces come from
 * createDispatcher, createLifecycleScope and createFactory, and all three are tied to the
 * constructor's fragment. Dispatchers and store factories carry the ScreenInstanceId that
 * FragmentProvider reads from ScopeHolder for that fragment, and coroutine scopes are the
 * fragment's lifecycleScope. View models are fetched with ViewModelProvider on the same fragment's
 * viewModelStore, even when the target is the activity.
 */
package app.di4

import app.persondetail.additionalitem.PersonAdditionalItemFetchActionCreator
import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.companydetail.finance.epoxy.FinanceInfoEpoxyController
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel
import app.injection.FinanceAndPerformanceInjector
import app.injection.FinanceAndPerformanceTracker
import companyfinance.FinanceInfoClickHandler
import companyfinance.FinanceInfoStoreCreator
import app.model.company.ContactMessageThreadCountViewProperty
import app.persondetail.ui.ContactDetailHost
import contactdetail.ContactDetailStore
import contactdetail.OwnContactDetailHost
import data.local.CompanyEmailCache
import detail.DetailStore
import detail.DetailStoreCreator
import detail.PersonDetailFragment
import app.finance.format.FinanceInfoProvider
import app.finance.format.FinanceInfoStore
import app.finance.format.FinanceInfoViewProperty
import app.finance.format.FinancePerformanceCollector
import app.finance.format.FinanceTextFormatter
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import flux.ScreenInstanceId
import itemapi.AdditionalItemRepository
import person.AdditionalItemStoreCreator
import person.ContactDetailStoreCreator
import person.PersonDetailActivity
import person.PersonDetailScreenViewModel
import util.LocaleSetting

class PersonDetailSubcomponent(
    val component: AppComponent,
    retainedComponent: ActivityRetainedComponent,
    val parent: ActivityComponent,
    detailModule: PersonDetailFragment.Module,
    financeModule: FinanceAndPerformanceInjector.Module,
    ownTelvaViaModule: OwnTelvaViaFragment.Module,
    val fragment: Fragment,
) : ActivityComponentBase() {

    /**
     * Supplies the ScreenInstanceId that every Dispatcher and FluxStore.Factory built here is
     * keyed by; the value comes from FragmentProvider, so it is looked up against the fragment
     * passed to the constructor.
     */
    val screenIdProviderRef: z90.c_2<ScreenInstanceId> = z90.a_2.a(FragmentProvider(this))

    /**
     * Delegates to the parent activity component, so this subcomponent creates no view model
     * factory builder of its own.
     */
    override val viewModelFactoryBuilder: u90.a_2.c_2
        get() = parent.viewModelFactoryBuilder

    /**
     * The email cache and the detail store each get a separate Dispatcher from createDispatcher,
     * both carrying the same fragment's screen id.
     */
    override fun injectFragment(instance: PersonDetailFragment) {
        val i = instance
        i.emailCache = CompanyEmailCache(createDispatcher(),
            createLifecycleScope(),
            component.analysisReportOnMemoryDataSourceProvider.get())
        // The store is requested for this fragment and the DetailStore class, and
        // DetailStoreCreator is the creator handed to the factory for building it.
        i.detailStore = createFactory().getForFragment(fragment, DetailStore::class, DetailStoreCreator)
        i.tracker = AppComponent.getActionDispatcher(component)
    }

    override fun injectPersonDetail(instance: PersonDetailActivity) {
        val i = instance
        val resourceProvider = component.resourceProviderProvider.get()
        val userUseCase = component.userUseCaseProvider.get()
        val tracker = AppComponent.getActionDispatcher(component)
        val settingsUseCase = component.settingsUseCaseProvider.get()
        val localeSetting = LocaleSetting(0)
        val dispatcher = parent.createDispatcher()
        val lifecycleScope = createLifecycleScope()
        val contactUseCase = component.contactUseCaseProvider.get()
        val userSessionUseCase = parent.createUserSessionUseCase()
        // The host uses parent.createDispatcher, the activity component's dispatcher, not this
        // subcomponent's createDispatcher, while its coroutine scope is still the fragment's
        // lifecycleScope.
        val host = ContactDetailHost(lifecycleScope, dispatcher, contactUseCase, userSessionUseCase)
        val factory = PersonDetailScreenViewModel.Factory(resourceProvider,
            userUseCase,
            tracker,
            settingsUseCase,
            localeSetting,
            host)
        // ViewModelProvider only calls the factory when the fragment's store holds no
        // PersonDetailScreenViewModel yet. Otherwise it returns the existing instance, and the
        // host and factory built above are dropped.
        i.personDetailViewModel = ViewModelProvider(fragment.viewModelStore,
            factory,
            fragment.defaultViewModelCreationExtras)[PersonDetailScreenViewModel::class.java]
        // Resolved but not used.
        component.meLocalDataSourceProvider.get()
        component.userUseCaseProvider.get()
        component.legacyImageLoaderProvider.get()
        component.suggestionSourceProvider.get()
        component.resourceProviderProvider.get()
        i.settingsUseCase = component.settingsUseCaseProvider.get()
        i.legacyModuleRouter = AppComponent.legacyModuleRouter(component)
        i.meRepository = component.meRepositoryProvider.get()
        i.cardFormatter = AppComponent.cardFormatter(component)
        i.cardNavigator = AppComponent.cardNavigator(component)
        // The holder is built from the application context taken from contextProvider, unlike the
        // OwnTelvaViaFragment path, which takes AppComponent.companyDetailHolder.
        i.companyDetailHolder = ContactMessageThreadCountViewProperty.ViewPropertyHolder(component.contextProvider.get())
        i.contactDetailStore = createFactory().getForFragment(fragment,
            ContactDetailStore::class, ContactDetailStoreCreator)
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        // The action creator gets its own Dispatcher and scope, separate from the ones the store
        // factory below creates inside createFactory.
        val itemDispatcher = createDispatcher()
        val itemScope = createLifecycleScope()
        val itemRepository = AdditionalItemRepository(component.createApiService())
        i.additionalItemFetchActionCreator = PersonAdditionalItemFetchActionCreator(apiErrorHandler,
            itemDispatcher,
            itemScope,
            itemRepository)
        i.additionalItemFetchStore = createFactory().getForFragment(fragment,
            PersonAdditionalItemFetchStore::class, AdditionalItemStoreCreator)
        i.tracker = AppComponent.getActionDispatcher(component)
    }

    /**
     * Follows the same steps as injectPersonDetail, but with OwnContactDetailHost and
     * PersonDetailViewModel.Factory, which also take the local "me" data source and both image
     * loaders.
     */
    override fun injectFragmentProvider(instance: OwnTelvaViaFragment) {
        val resourceProvider = component.resourceProviderProvider.get()
        val meLocalDataSource = component.meLocalDataSourceProvider.get()
        val imageLoader = component.imageLoaderProvider.get()
        val legacyImageLoader = component.legacyImageLoaderProvider.get()
        val tracker = AppComponent.getActionDispatcher(component)
        val settingsUseCase = component.settingsUseCaseProvider.get()
        val localeSetting = LocaleSetting(0)
        val lifecycleScope = createLifecycleScope()
        val dispatcher = parent.createDispatcher()
        val contactUseCase = component.contactUseCaseProvider.get()
        val userSessionUseCase = parent.createUserSessionUseCase()
        val host = OwnContactDetailHost(lifecycleScope, dispatcher, contactUseCase, userSessionUseCase)
        val factory = PersonDetailViewModel.Factory(resourceProvider,
            meLocalDataSource,
            imageLoader,
            legacyImageLoader,
            tracker,
            settingsUseCase,
            localeSetting,
            host)
        instance.ownTelvaViaViewModel =
            ViewModelProvider(fragment.viewModelStore,
                factory,
                fragment.defaultViewModelCreationExtras)[PersonDetailViewModel::class.java]
        // Resolved but not used.
        component.settingsUseCaseProvider.get()
        instance.meLocalDataSource = component.meLocalDataSourceProvider.get()
        instance.cardImageLoader = AppComponent.cardImageLoader(component)
        instance.cardFormatter = AppComponent.cardFormatter(component)
        instance.cardNavigator = AppComponent.cardNavigator(component)
        AppComponent.legacyModuleRouter(component)
        instance.companyDetailHolder = AppComponent.companyDetailHolder(component)
    }

    /**
     * Builds the finance section's store, collector and Epoxy controller. The collector and the
     * click handler's FinanceInfoProvider each get their own Dispatcher.
     */
    override fun injectFinance(instance: FinanceAndPerformanceInjector) {
        instance.fragmentStore =
            createFactory().getForFragment(fragment, FinanceInfoStore::class, FinanceInfoStoreCreator)
        instance.collector = FinancePerformanceCollector(createDispatcher(),
            createLifecycleScope(),
            FinanceInfoViewProperty.ViewPropertyHolder(FinanceTextFormatter(component.contextProvider.get())))
        instance.controller = FinanceInfoEpoxyController(FinanceInfoClickHandler(fragment,
            FinanceInfoProvider(createDispatcher())),
            FinanceAndPerformanceTracker(AppComponent.getActionDispatcher(parent.appComponent)),
            AppComponent.getActionDispatcher(component))
    }

    /**
     * Coroutines launched in this scope are cancelled when the fragment's lifecycle is destroyed,
     * so every collector and host built here stops with the fragment.
     */
    fun createLifecycleScope(): LifecycleCoroutineScope = fragment.lifecycleScope

    /**
     * Builds a new Dispatcher on every call; only the api client and the fragment's screen id are
     * shared between instances.
     */
    fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), screenIdProviderRef.get())

    /**
     * Each factory wraps a freshly created Dispatcher, so two stores obtained through separate
     * createFactory calls do not share a Dispatcher object.
     */
    fun createFactory(): FluxStore.Factory = FluxStore.Factory(createDispatcher(), screenIdProviderRef.get())

    /**
     * The value is read when get is called, from ScopeHolder for module.fragment. The cast to T is
     * unchecked, so a caller expecting another type fails where it uses the value, not here.
     */
    class FragmentProvider<T>(val module: PersonDetailSubcomponent) : z90.c_2<T> {

        override fun get(): T {
            val scope = ScopeHolder.Provider.getOrCreateForFragment(module.fragment).key
            ay.h_2.e(scope)
            return scope as T
        }
    }
}
