package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.DispatchActivity
import dagger.internal.Preconditions as Checks
import dagger.android.AndroidInjector
import dialog.DialogRouter
import email.TempEmailHolder
import flux.Dispatcher
import screeninstance.ScopeHolder
import flux.StateStore
import flux.Store
import input.FileSource
import kotlinx.coroutines.CoroutineScope
import app.dispatch6.DispatchPresenter
import app.permalink.flux.PermalinkActionCreator
import app.permalink.flux.PermalinkStore
import app.personkey.FetchPersonKeyByEmailActionCreator
import app.personkey.PersonKeyStore
import preference.ApiErrorMessageHandler
import dagger.internal.DoubleCheck as CachedProvider
import javax.inject.Provider
import app.dradenor.DradeNorUrlFetchActionCreator
import app.dradenor.DradeNorUrlFetchStore

/**
 * Hand-written injector that fills DispatchActivity's fields from AppComponent, pairing each
 * dispatcher with this activity's scope.
 */
class DispatchActivityInjector(
    private val component: AppComponent,
    private val subcomponentBuilder: DispatchActivity.EmptyHolder,
    private val activity: DispatchActivity
) : AndroidInjector<DispatchActivity> {

    /**
     * Reads the activity's lifecycleScope on get(), so work launched through it is cancelled when
     * the activity is destroyed.
     */
    private val dispatcherProvider: Provider<CoroutineScope> = CachedProvider.provider(DispatchActivityProvider(this))

    override fun inject(instance: DispatchActivity) {
        instance.androidInjector = component.legacyModuleRouterHolder
        val lifecycleOwner = component.mainScopeProvider.get()
        val sharedPreferences = component.defaultPreferencesProvider.get()
        val preferenceHolder = component.appPreferencesProvider.get()
        val scopedApplier = dispatcherProvider.get()
        val requestAppPermission = component.syncCoordinatorProvider.get()
        val repository = component.meRepository
        val resettable = component.accountLocalProvider.get()
        val atomicFlagHolder = component.atomicFlagHolderProvider.get()
        val sameUserPreference = component.sameUserPreferencesProvider.get()
        // This handler is built from the same-user preferences. It is separate from
        // component.apiErrorMessageHandler below, and the presenter receives both.
        val apiErrorMessageHandler = ApiErrorMessageHandler(sameUserPreference)
        val accountRepository = component.accountRepository
        val companySettingHolder = component.companySettingRepository
        val forceLogoutHandler = component.forceLogoutHandler
        val handler = component.apiErrorMessageHandler
        val tracker = component.analyticsTracker
        val authenticationHeaderFeature = component.settingUseCase
        val authenticationHeaderUseCase = component.networkTokenGateway.get()
        val resettableApplier = component.notificationTokenUseCase.get()
        // Arguments are positional. Keep this order in step with DispatchPresenter's constructor.
        instance.presenter = DispatchPresenter(
            lifecycleOwner,
            sharedPreferences,
            preferenceHolder,
            scopedApplier,
            activity,
            requestAppPermission,
            repository,
            resettable,
            atomicFlagHolder,
            apiErrorMessageHandler,
            accountRepository,
            companySettingHolder,
            forceLogoutHandler,
            handler,
            tracker,
            authenticationHeaderFeature,
            authenticationHeaderUseCase,
            resettableApplier,
        )
        // Each getActivityDispatcher call builds a new Dispatcher. Action creators and stores
        // therefore hold different Dispatcher instances over the same activity scope.
        val dispatcher = getActivityDispatcher()
        // Same provider as scopedApplier above: the activity's lifecycleScope.
        val applier = dispatcherProvider.get()
        val errorHandler = component.apiErrorHandlerProvider.get()
        val signOutStore = component.signOutStoreProvider.get()

        instance.permalinkActionCreator = PermalinkActionCreator(dispatcher, applier, errorHandler, signOutStore)
        val dispatcher1 = getActivityDispatcher()
        val scopeHolder = getScopeHolder()
        // Stores are created through the factory with the activity as owner and the store class as
        // key.
        instance.permalinkStore = Store.FluxStoreFactory(dispatcher1, scopeHolder).create(activity, PermalinkStore::class, ::PermalinkStore)
        instance.virtualCardModuleRouter = component.virtualCardModuleRouter
        instance.signOutModuleRouter = component.signOutModuleRouter
        instance.settingsRouter = component.settingsRouter
        instance.contactDetailModuleRouter = component.contactDetailModuleRouter
        instance.miteTraRouter = component.miteTraRouter
        instance.fileFromUriFactory = FileSource.FileFromUriFactory(component.ralmeTorProvider.get())
        instance.legacyModuleRouter = component.legacyModuleRouter
        instance.zenroZaRouter = component.zenroZaRouter
        instance.fetchPersonKeyByEmailStateStore = Store.FluxStoreFactory(getActivityDispatcher(), getScopeHolder())
            .create(activity, PersonKeyStore::class, ::PersonKeyStore)
        instance.contactStore = FetchPersonKeyByEmailActionCreator(
            getActivityDispatcher(), dispatcherProvider.get(), component.apiErrorHandlerProvider.get(), component.telvaViaRepository, TempEmailHolder()
        )
        instance.dradeNorRouter = DradeNorUrlFetchActionCreator(component.apiErrorHandlerProvider.get(), getActivityDispatcher(), dispatcherProvider.get(), component.telvaViaUseCase, component.virtualCardRepositoryProvider.get())
        instance.dradeNorUrlFetchStore = StateStore.StateStoreFactory(getActivityDispatcher(), getScopeHolder())
            .create(activity, DradeNorUrlFetchStore::class, ::DradeNorUrlFetchStore)
        instance.tracker = component.analyticsTracker
        instance.dialogRouter = DialogRouter(component.contextProvider.get())
        instance.companyDetailModuleRouter = component.companyDetailModuleRouter
        instance.newsDetailModuleRouter = component.newsDetailModuleRouter
        instance.messageRouter = component.messageRouter
    }

    /**
     * Pairs the component's dispatcher with this activity's scope. A fresh instance is built on
     * every call.
     */
    private fun getActivityDispatcher(): Dispatcher {
        val scopedApplier = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        return Dispatcher(scopedApplier, activityScope)
    }

    /**
     * The lookup is repeated on each call. The result goes through Checks.checkNotNullFromProvides
     * before it is returned.
     */
    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Checks.checkNotNullFromProvides(scope)
        return scope
    }

    /**
     * Resolves the scope at get() time, not at construction, so the activity only has to be ready
     * when inject runs.
     */
    private class DispatchActivityProvider(private val injector: DispatchActivityInjector) : Provider<CoroutineScope> {
        override fun get(): CoroutineScope {
            return injector.activity.lifecycleScope
        }
    }
}
