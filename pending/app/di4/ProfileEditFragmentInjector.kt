package app.di4

import app.message2.ActionSinkHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bizcardupdate.TelvaViaUpdateHelper
import companyresearch.CompanyResearchParams
import contextholder.ContextHolder
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import flux.DispatchScope
import flux.Dispatcher
import screeninstance.ScopeHolder
import inbox.FetchInboxCandidatesCountActionCreator
import locale.LocaleSetting
import galdaria.GaldaRiaUseCase
import profileedit.ProfileEditFragment
import app.telvavia.flux2.GaldaRiaDeleteReducer
import profileeditflux.GaldaRiaFetchStore
import app.telvavia.flux2.SolbeRexUseCase
import app.telvavia.flux2.SolbeRexViewModel
import app.companysearch.CompanySearchOption
import app.telvavia.flux2.FirstPageLoadMyGaldaRiaActionCreator
import profileeditflux.ProfileEditFetchActionCreator

class ProfileEditFragmentInjector(
    val component: AppComponent,
    val fragmentBuilder: ProfileEditFragment.ProfileEditFragmentModule,
    val fragment: ProfileEditFragment
) : AndroidInjector<Any> {
    /**
     * Only the dispatch scope is memoized. The coroutine scope is read straight from
     * fragment.lifecycleScope wherever it is needed.
     */
    val scopeProvider: Provider<DispatchScope>

    init {
        scopeProvider = DoubleCheck.provider(ProfileEditSwitchingProvider<DispatchScope>(input = this))
    }

    override fun inject(instance: Any) {
        val injectable = instance as ProfileEditFragment
        injectable.dispatchingInjector = component.createDispatchingInjector()
        injectable.contextProvider = AppComponent.createRepositoryHelper(component)
        injectable.repository = AppComponent.createDebugStorage(component)
        injectable.contextHolder = ContextHolder(component.contextProvider.get())
        // Every coroutine user in this method gets fragment.lifecycleScope, so their work is
        // cancelled together when the fragment is destroyed.
        injectable.createAction = ProfileEditFetchActionCreator(
            dispatcher = helper,
            scopeProvider = fragment.lifecycleScope,
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            injectedVirtualCardFields = component.virtualCardFieldsProvider.get()
        )
        // createPersonUseCase is a getter. The store, firstPageLoad and pagingLoad each receive
        // their own GaldaRiaUseCase instance.
        injectable.store = GaldaRiaFetchStore(
            input = helper,
            coroutineScope = fragment.lifecycleScope,
            isExperimentUpdateImage = createPersonUseCase
        )
        injectable.preferences = component.imageLoaderProvider.get()
        injectable.sortChange = component.sortChangeProvider.get()
        injectable.viewModel = SolbeRexViewModel.Factory(
            dispatcher = helper,
            sortChange = scopeProvider.get(),
            sharedPreferenceName = GaldaRiaDeleteReducer(LocaleSetting(0))
        ).let {
            // An existing SolbeRexViewModel in the fragment's viewModelStore is reused. The
            // factory above is only used when none exists yet.
            ViewModelProvider(
                fragment.viewModelStore,
                it,
                fragment.defaultViewModelCreationExtras
            )[SolbeRexViewModel::class.java]
        }
        injectable.settings = AppComponent.viewModelFactory(component)
        injectable.firstPageLoad = FirstPageLoadMyGaldaRiaActionCreator(
            dispatcher = helper,
            coroutineScope = fragment.lifecycleScope,
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            legacyUseCase = createPersonUseCase,
            repository = component.privacyPreferencesProvider.get()
        )
        injectable.pagingLoad = SolbeRexUseCase(
            dispatcher = helper,
            coroutineScope = fragment.lifecycleScope,
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            legacyUseCase = createPersonUseCase,
            repository = component.privacyPreferencesProvider.get()
        )
        // Each helper read creates a separate Dispatcher. They all share one DispatchScope because
        // scopeProvider is memoized.
        injectable.deleteFromStored = ActionSinkHolder(input = helper)
        injectable.updateTelvaViaItem = TelvaViaUpdateHelper(take = helper)
        injectable.fetchInbox = FetchInboxCandidatesCountActionCreator(
            repository = helper,
            scopeProvider = fragment.lifecycleScope,
            candidateCache = CompanyResearchParams(tracer = AppComponent.tracerOf(component))
        )
        injectable.fetchCompanyResearch = CompanySearchOption(
            filter = component.privacyPreferencesProvider.get(),
            fileExtension = helper
        )
    }

    /**
     * This builds a new Dispatcher on every read, while the scope stays the memoized one.
     */
    val helper: Dispatcher
        get() = Dispatcher(component.apiClientProvider.get(), scopeProvider.get())
    /**
     * This builds a new use case on every read, pulling current instances from the component's
     * providers.
     */
    val createPersonUseCase: GaldaRiaUseCase
        get() = GaldaRiaUseCase(
            eventBus = component.apiClientProvider.get(),
            tracker = component.trackerProvider.get(),
            userUseCase = component.userUseCaseProvider.get(),
            useCase = component.meRepository()
        )

    /**
     * This always resolves the fragment's dispatch scope whatever T is. The cast is unchecked
     * because T is erased.
     */
    class ProfileEditSwitchingProvider<T : Any>(val input: ProfileEditFragmentInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key as T
    }
}
