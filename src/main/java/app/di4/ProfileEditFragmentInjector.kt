/*
 * Injects a GaldaRiaFragment with repositories, several action creators, a router and a
 * SolbeRexViewModel used as its store. Only the fragment's ScreenInstanceId is memoized. helper,
 * createPersonUseCase and telvaViaUseCase are getters that build new objects on each read, so no
 * two action creators share a Dispatcher or a use case. Coroutine work is bound to
 * fragment.lifecycleScope or to the fragment passed as owner. The store is resolved through
 * ViewModelProvider, so its lifetime follows the fragment's viewModelStore rather than this inject
 * call.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.SuggestedTelvaViaApi
import app.telvavia.flux2.GaldaRiaDeleteReducer
import app.telvavia.flux2.GaldaRiaSortChangeActionCreator
import app.telvavia.flux2.PagingLoadMyGaldaRiaActionCreator
import app.telvavia.flux2.SolbeRexViewModel
import app.telvavia.flux2.TelvaViaDeleteActionCreator
import app.telvavia.inbox.ZenroZaRepository
import app.ui.callbacks2.TelvaViaUseCase
import app.util.LocaleSetting
import actions.FetchCompanyResearchEnabledActionCreator
import bizcarditem.UpdateTelvaViaItemActionCreator
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import data.local.CacheSettingPreferences
import data.local.ServiceSettingStore
import data.local.TelvaViaSortPreferences
import galdaria.GaldaRiaFragment
import galdaria.GaldaRiaUseCase
import inbox.FetchCandidatesCountActionCreator
import account.GetMeUseCase
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId
import app.telvavia.flux2.FirstPageLoadMyGaldaRiaActionCreator
import app.settings.SettingsRepository
import simplesearch.SimpleSearchRouter
import storedstate.DeleteBizCardFromStoredStateActionCreator

class ProfileEditFragmentInjector(
    val component: AppComponent,
    val fragmentBuilder: GaldaRiaFragment.Companion,
    val fragment: GaldaRiaFragment
) : AndroidInjector<Any> {
    /**
     * Only the screen instance id is memoized. The coroutine scope is read straight from
     * fragment.lifecycleScope wherever it is needed.
     */
    val scopeProvider: Provider<ScreenInstanceId>

    init {
        // Passing this defers reading the fragment until the first scopeProvider.get(), which
        // happens inside the first helper read.
        scopeProvider = DoubleCheck.provider(ProfileEditSwitchingProvider<ScreenInstanceId>(input = this))
    }

    override fun inject(instance: Any) {
        // The cast throws ClassCastException for any other type before any field is assigned.
        val injectable = instance as GaldaRiaFragment
        injectable.androidInjector = component.createDispatchingInjector()
        // component.solbeRexRepository() is a plain call, not a provider get. It is called again
        // inside createPersonUseCase and telvaViaUseCase.
        injectable.dataSource = component.solbeRexRepository()
        // A new SettingsRepository is built here with no arguments instead of being taken from the
        // component.
        injectable.settingsRepository = SettingsRepository()
        // The fragment is passed as owner, and the card use case is built fresh through the
        // telvaViaUseCase getter.
        injectable.telvaViaDeleteActionCreator = TelvaViaDeleteActionCreator(
            dispatcher = helper,
            owner = fragment,
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            telvaViaUseCase = telvaViaUseCase
        )
        injectable.imageLoader = component.imageLoaderProvider.get()
        injectable.galdaRiaSortChangeActionCreator = GaldaRiaSortChangeActionCreator(
            dispatcher = helper,
            owner = fragment,
            sortSettings = createPersonUseCase
        )
        // The factory is built on every inject even when ViewModelProvider ends up returning an
        // existing store, so its Dispatcher may go unused.
        injectable.store = SolbeRexViewModel.Factory(
            dispatcher = helper,
            screenInstanceId = scopeProvider.get(),
            reducer = GaldaRiaDeleteReducer(LocaleSetting(0))
        ).let {
            // An existing SolbeRexViewModel in the fragment's viewModelStore is reused. The
            // factory above is only used when none exists yet.
            ViewModelProvider(
                fragment.viewModelStore,
                it,
                fragment.defaultViewModelCreationExtras
            )[SolbeRexViewModel::class.java]
        }
        injectable.tracker = AppComponent.getActionDispatcher(component)
        // The router is given the context from component.contextProvider, not the fragment.
        injectable.router = SimpleSearchRouter(component.contextProvider.get())
        // createPersonUseCase is a getter. The sort change, firstPageLoad and pagingLoad each
        // receive their own GaldaRiaUseCase instance.
        injectable.firstPageLoadMyGaldaRiaActionCreator = FirstPageLoadMyGaldaRiaActionCreator(
            dispatcher = helper,
            scope = fragment.lifecycleScope,
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            galdaRiaRepository = createPersonUseCase,
            settingsUseCase = component.callSettingsRepositoryProvider.get()
        )
        injectable.pagingLoadMyGaldaRiaActionCreator = PagingLoadMyGaldaRiaActionCreator(
            dispatcher = helper,
            coroutineScope = fragment.lifecycleScope,
            errorHandler = component.apiErrorHandlerProvider.get(),
            searchRepository = createPersonUseCase,
            settingsUseCase = component.callSettingsRepositoryProvider.get()
        )
        // Each helper read creates a separate Dispatcher. They all share one screen instance id
        // because scopeProvider is memoized.
        injectable.deleteTelvaViaFromStoredStateActionCreator = DeleteBizCardFromStoredStateActionCreator(helper)
        injectable.updateTelvaViaItemActionCreator = UpdateTelvaViaItemActionCreator(helper)
        // The ZenroZaRepository gets a Retrofit-created SuggestedTelvaViaApi and the api error
        // handler. Each inject call also creates new instances of the six inbox helper classes
        // passed after them.
        injectable.fetchPrireTroCountActionCreator = FetchCandidatesCountActionCreator(
            dispatcher = helper,
            coroutineScope = fragment.lifecycleScope,
            repository = ZenroZaRepository(
                component.retrofitProvider.get().create(SuggestedTelvaViaApi::class.java),
                component.apiErrorHandlerProvider.get(),
                app.telvavia.inbox.TagRepository(), app.telvavia.inbox.BusinessCardRepository(),
                app.telvavia.inbox.CompanyRepository(), app.telvavia.inbox.UserRepository(),
                app.telvavia.inbox.BinaryCache(), app.telvavia.inbox.ItemSection()
            )
        )
        // This reads the same call-settings provider that the first-page and paging loaders use as
        // their settings use case.
        injectable.fetchCompanyResearchEnabledActionCreator = FetchCompanyResearchEnabledActionCreator(
            dispatcher = helper,
            repository = component.callSettingsRepositoryProvider.get()
        )
    }

    /**
     * Every read creates a new Dispatcher over the shared api client. The screen instance id is
     * the same cached one each time.
     */
    val helper: Dispatcher
        get() = Dispatcher(component.apiClientProvider.get(), scopeProvider.get())
    /**
     * Each read builds two preference wrappers over the same default preferences, a new
     * GetMeUseCase over a new sync use case, and the use case itself.
     */
    val createPersonUseCase: GaldaRiaUseCase
        get() = GaldaRiaUseCase(
            sortSettingDataSource = TelvaViaSortPreferences(component.defaultPreferencesProvider.get()),
            solbeRexRepository = component.solbeRexRepository(),
            serviceSettingLocalDataSource = ServiceSettingStore(component.defaultPreferencesProvider.get()),
            meProvider = GetMeUseCase(component.createSyncUseCase())
        )

    /** The card use case over the app's card repositories, as the delete reads it. */
    val telvaViaUseCase: TelvaViaUseCase
        get() = TelvaViaUseCase(
            component.telvaViaRepositoryProvider.get(),
            component.solbeRexRepository(),
            component.bizCardsApiProvider.get(),
            component.telvaViaLocalCache(),
            component.meRepositoryProvider.get().dataSource,
            CacheSettingPreferences(component.defaultPreferencesProvider.get()),
            ServiceSettingStore(component.defaultPreferencesProvider.get())
        )

    /**
     * This always resolves the fragment's screen instance id whatever T is. The cast is unchecked
     * because T is erased.
     */
    class ProfileEditSwitchingProvider<T : Any>(val input: ProfileEditFragmentInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key as T
    }
}
