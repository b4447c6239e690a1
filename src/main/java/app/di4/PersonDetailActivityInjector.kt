/*
 * Wires a PersonDetailActivity by hand. It sets routers and intent factories, places three stores
 * in the activity's ViewModelStore or via FluxStore, and fills a long list of action creators.
 * Every Dispatcher comes from createDispatcher and carries the key that getScope reads, which
 * connects the action creators to the stores and to the view model factory. The creators that take
 * a scope run in the activity's lifecycleScope, so their coroutines are cancelled when the
 * activity is destroyed. createUserSessionUseCase builds a fresh use case and person repository
 * for each creator that needs one.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.PersonApi
import app.dorviria.token.EightExchangeTokenConverter
import app.location.LocaleSetting
import app.person.repository.PersonRepository
import app.personDetail.EightVirtualCardReturnActionCreator
import app.personDetail.FetchPersonDetailInitialDataActionCreator
import app.personDetail.PersonDetailViewModel
import app.personDetail.SetResignedActionCreator
import app.personDetail.TakeInEightStore
import app.personDetail.VirtualCardStore
import app.personDetail.ShowReceiveDialogActionCreator
import app.personDetail.VirtualCardReturnActionCreator
import app.personDetail.VirtualCardReturnStore
import app.persondetail.PersonDetailReducer
import app.persondetail.ui.UserSessionUseCase
import app.repository.CompanySettingRepository
import app.virtualcard.router.VirtualCardRouterImpl
import com.welrerio.data.network.MyDorviRiaApi
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.companydetail.CompanyDetailRouter
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import data.local.ContactSettingStore
import eightrouter.EightRouter
import navigation.NavigationRouter
import persondetailflux.DismissPersonDetailDialogActionCreator
import persondetailflux.PersonDetailScreenActionCreator
import persondetailflux.ReloadPersonsCareerActionCreator
import persondetailflux.ReloadPersonsContactsActionCreator
import persondetailflux.ReloadPersonsRelatedUsersActionCreator
import persondetailflux.TakeInActionCreator
import persondetailflux.TakeInEightActionCreator
import persondetailflux.VirtualCardModuleNavigator
import personrouter.PersonRouter
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import settings.SettingsUseCase
import share.PersonSharePrompt
import sharerouter.ShareRouter
import virtualcardrouter.VirtualCardRouter

/**
 * Fills PersonDetailActivity's fields. Every dispatcher and the view model share this activity's
 * scope, so the fetches' actions reach the view model.
 */
class PersonDetailActivityInjector(
    private val component: AppComponent,
    private val activity: PersonDetailActivity,
) : AndroidInjector<PersonDetailActivity> {

    override fun inject(instance: PersonDetailActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        // One call-settings repository is shared by the settings use case and the company intents
        // below.
        val callSettings = component.callSettingsRepositoryProvider.get()
        instance.settingsUseCase = SettingsUseCase(
            CompanySettingRepository(ContactSettingStore(component.defaultPreferencesProvider.get())), callSettings)
        instance.imageLoader = component.imageLoaderProvider.get()
        // LocaleSetting(0) is constructed twice, once for this field and once for the company
        // intents, so the two are separate objects.
        instance.locationSetting = LocaleSetting(0)
        val companyIntents = CompanyDetailIntentFactory(component.contextProvider.get(), callSettings, LocaleSetting(0))
        // The router is bound to the activity given at construction. The same intent factory is
        // also set as companyDetailModuleRouter below.
        instance.companyDetailRouter = CompanyDetailRouter(activity, companyIntents)
        instance.tracker = AppComponent.getActionDispatcher(component)
        instance.companyDetailModuleRouter = companyIntents
        // The share prompt shows the share sheet for the person the screen shows.
        instance.beldaTraPrompt = PersonSharePrompt(activity.supportFragmentManager) { activity.personDetailViewModel.currentPerson() }
        // These routers are built on the graph's context, which the graph also casts to
        // Application, not on the activity.
        val context = component.contextProvider.get()
        instance.navigationRouter = NavigationRouter(context)
        instance.personRouter = PersonRouter(context)
        instance.eightRouter = EightRouter(context)
        instance.shareRouter = ShareRouter(context)
        instance.legacyModuleRouter = AppComponent.legacyModuleRouter(component)
        instance.virtualCardModuleRouter = VirtualCardModuleNavigator(VirtualCardRouterImpl(context))
        instance.virtualCardRouter = VirtualCardRouter(context)
        // The factory is only stored here. The view model it makes later gets its own Dispatcher
        // but the same scope key as the stores below.
        instance.personDetailViewModelFactory =
            PersonDetailViewModel.ViewModelFactory(createDispatcher(), getScope(), PersonDetailReducer())
        // The take-in store is kept in the activity's ViewModelStore under its default key, where the
        // screen's viewModels() finds it.
        val takeInEightStoreFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TakeInEightStore(createDispatcher(), getScope()) as T
        }
        // The returned store is discarded, since the call only creates it. Passing
        // defaultViewModelCreationExtras gives the factory the same extras the activity's own
        // lookups would supply.
        ViewModelProvider(activity.viewModelStore, takeInEightStoreFactory, activity.defaultViewModelCreationExtras)[TakeInEightStore::class.java]
        // So is the take-in store of a card received by link, which takes the take-in's results (TakeInResult).
        val takeInStoreFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VirtualCardStore(createDispatcher(), getScope()) as T
        }
        // Same pattern as above: this call only creates the store, and its result is dropped.
        ViewModelProvider(activity.viewModelStore, takeInStoreFactory, activity.defaultViewModelCreationExtras)[VirtualCardStore::class.java]
        // One error handler and one virtual card repository are read here and shared by every
        // virtual card action creator below. The repository comes from the launcher providers'
        // per-component cached provider.
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val virtualCardRepository = component.virtualCardRepositoryProvider.get()
        val scope = activity.lifecycleScope
        instance.virtualCardReturnActionCreator =
            VirtualCardReturnActionCreator(scope, createDispatcher(), virtualCardRepository, apiErrorHandler)
        // The return's result (the card sent, or why not) is reduced by its store and shown by the screen's observer.
        screeninstance.FluxStore.Factory(createDispatcher(), getScope())
            .create(activity, VirtualCardReturnStore::class, ::VirtualCardReturnStore)
            .state.observe(activity, app.presentation.observers.ScreenEventObserver(2, activity))
        instance.eightVirtualCardReturnActionCreator =
            EightVirtualCardReturnActionCreator(scope, createDispatcher(), virtualCardRepository, apiErrorHandler)
        // The Tracker handed to this creator is built over the same virtual card repository.
        instance.showReceiveDialogActionCreator = ShowReceiveDialogActionCreator(apiErrorHandler,
            createDispatcher(), scope, app.work.scheduling.Tracker(virtualCardRepository))
        instance.takeInActionCreator = TakeInActionCreator(createDispatcher(), scope, virtualCardRepository, apiErrorHandler)
        // This take-in also converts an exchange token, through a separate API created from the
        // shared Retrofit.
        instance.takeInEightActionCreator = TakeInEightActionCreator(scope, createDispatcher(), virtualCardRepository,
            EightExchangeTokenConverter(component.retrofitProvider.get().create(MyDorviRiaApi::class.java)), apiErrorHandler)
        // This creator, the three reload creators below and the resigned creator at the end each
        // get their own UserSessionUseCase.
        instance.fetchPersonDetailInitialDataActionCreator =
            FetchPersonDetailInitialDataActionCreator(scope, createDispatcher(), createUserSessionUseCase())
        instance.reloadPersonsCareerActionCreator =
            ReloadPersonsCareerActionCreator(createDispatcher(), scope, createUserSessionUseCase())
        instance.reloadPersonsContactsActionCreator =
            ReloadPersonsContactsActionCreator(createDispatcher(), scope, createUserSessionUseCase())
        instance.reloadPersonsRelatedUsersActionCreator =
            ReloadPersonsRelatedUsersActionCreator(createDispatcher(), scope, createUserSessionUseCase())
        // postAutoGeneratedContactWithPersonActionCreator is not set: its ContactUseCase needs an
        // app.repository.ContactRepository, which no file implements (it is read on a tel tap only).
        instance.personDetailScreenActionCreator = PersonDetailScreenActionCreator(createDispatcher())
        // The screen and dialog creators only dispatch, so they take nothing but a Dispatcher.
        instance.dismissPersonDetailDialogActionCreator = DismissPersonDetailDialogActionCreator(createDispatcher())
        instance.setResignedActionCreator = SetResignedActionCreator(createDispatcher(), createUserSessionUseCase())
    }

    /** A new use case per call over the card repository and a new person repository. */
    private fun createUserSessionUseCase(): UserSessionUseCase = UserSessionUseCase(
        component.telvaViaRepositoryProvider.get(),
        PersonRepository(component.retrofitProvider.get().create(PersonApi::class.java), component.apiErrorHandlerProvider.get()),
        component.callSettingsRepositoryProvider.get(),
    )

    /**
     * Each call builds a new Dispatcher. They are different objects but carry one scope key, which
     * routes actions to this screen's stores.
     */
    private fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), getScope())

    /**
     * The key is looked up on every call. checkNotNullFromProvides throws a NullPointerException
     * if the holder yields null.
     */
    private fun getScope(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }
}
