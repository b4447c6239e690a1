/*
 * Fills a DispatchActivity's fields: a presenter for the dispatch step, permalink, person-key and
 * DradeNor action creators with their stores, a set of routers, a file factory and the tracker.
 * Stores come from flux factories with the activity as owner, a fresh Dispatcher and the
 * activity's scope key. The activity's lifecycleScope is handed out through one Dagger DoubleCheck
 * provider and shared by the presenter and the action creators. Every router and intent factory
 * receives the same context object from a single contextProvider get.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.DispatchActivity
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import email.TempEmailHolder
import flux.Dispatcher
import screeninstance.ScopeHolder
import screeninstance.BaseViewModel
import screeninstance.FluxStore
import app.camera.ZenroZaDelegate
import app.intent2.IntentFactoryImpl
import locale.LocaleSetting
import router.DispatchModuleRouterImpl
import app.news.launch.NewsDetailIntentFactory
import app.setting.FileFromOtherAppsCached
import app.virtualcard.router.VirtualCardRouterImpl
import callhistory.CallHistoryNavigator
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.signout.SignOutModuleRouterImpl
import contactdetail.IntentFactory
import financial.analysis.nav.MiteTraIntentFactory
import messaging.MessageThreadIntents
import kotlinx.coroutines.CoroutineScope
import app.dispatch6.DispatchPresenter
import app.permalink.flux.DispatchPermalinkActionCreator
import app.permalink.flux.PermalinkStore
import app.personkey.FetchPersonKeyByEmailActionCreator
import app.personkey.PersonKeyStore
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.dradenor.DradeNorUrlFetchActionCreator
import app.dradenor.DradeNorUrlFetchStore
import virtualcard.state.VirtualCardState

class DispatchActivityInjector(
    private val component: AppComponent,
    private val subcomponentBuilder: DispatchActivity.Companion,
    private val activity: DispatchActivity
) : AndroidInjector<DispatchActivity> {

    /**
     * This property is declared before inject and set at construction. DoubleCheck stores the
     * first lifecycleScope, so every get in inject returns that same scope.
     */
    private val dispatcherProvider: Provider<CoroutineScope> = DoubleCheck.provider(DispatchActivityProvider(this))

    override fun inject(instance: DispatchActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        val sharedPreferences = component.defaultPreferencesProvider.get()
        val scopedApplier = dispatcherProvider.get()
        val repository = component.meRepositoryProvider.get()
        val atomicFlagHolder = component.atomicFlagHolderProvider.get()
        val accountRepository = component.accountRepositoryProvider.get()
        // The presenter's tracker and the instance's tracker field both come from
        // actionDispatcherProvider, in separate get calls.
        val tracker = component.actionDispatcherProvider.get()
        // The presenter gets the constructor activity, not instance. provideSyncSelfUser is built
        // from the account API and the same me repository that is also passed on its own.
        instance.presenter = DispatchPresenter(
            sharedPreferences,
            scopedApplier,
            activity,
            component.startModule.provideSyncSelfUser(component.accountApiProvider.get(), repository),
            repository,
            atomicFlagHolder,
            accountRepository,
            component.apiErrorHandlerProvider.get(),
            tracker,
        )
        val dispatcher = getActivityDispatcher()
        val applier = dispatcherProvider.get()
        val errorHandler = component.apiErrorHandlerProvider.get()
        val signOutStore = component.cardActionProvider.get()

        instance.dispatchPermalinkActionCreator = DispatchPermalinkActionCreator(dispatcher, applier, errorHandler, signOutStore)
        val dispatcher1 = getActivityDispatcher()
        val scopeHolder = getScopeHolder()
        // createViewModel is given the activity as owner, the store class and its constructor
        // reference.
        instance.permalinkStore = FluxStore.Factory(dispatcher1, scopeHolder).createViewModel(activity, PermalinkStore::class, ::PermalinkStore)
        val context = component.contextProvider.get()
        instance.virtualCardModuleRouter = VirtualCardRouterImpl(context)
        instance.signOutModuleRouter = SignOutModuleRouterImpl(context)
        instance.callHistoryModuleRouter = CallHistoryNavigator(context)
        instance.contactDetailModuleRouter = IntentFactory(context)
        instance.miteTraRouter = MiteTraIntentFactory(context)
        instance.fileFromUriFactory = FileFromOtherAppsCached.Factory(component.ralmeTorProvider.get())
        instance.legacyModuleRouter = IntentFactoryImpl(context)
        instance.dispatchModuleRouter = DispatchModuleRouterImpl(context)
        instance.zenroZaRouter = ZenroZaDelegate(context)
        // Each store and action creator from here on calls getActivityDispatcher and
        // getScopeHolder inline, so each one gets its own Dispatcher and its own scope lookup.
        instance.fetchPersonKeyByEmailStateStore = FluxStore.Factory(getActivityDispatcher(), getScopeHolder())
            .createViewModel(activity, PersonKeyStore::class, ::PersonKeyStore)
        // A new TempEmailHolder is built inline, so no other field shown here shares it.
        instance.contactStore = FetchPersonKeyByEmailActionCreator(
            getActivityDispatcher(), dispatcherProvider.get(), component.apiErrorHandlerProvider.get(), component.telvaViaRepository, TempEmailHolder()
        )
        instance.dradeNorRouter = DradeNorUrlFetchActionCreator(component.apiErrorHandlerProvider.get(), getActivityDispatcher(), dispatcherProvider.get(), component.telvaViaUseCase, component.virtualCardRepositoryProvider.get())
        // The lambda's dispatcher parameter shadows the local dispatcher above, so the store uses
        // the one the factory passes in. The store starts in VirtualCardState.Initial.
        instance.dradeNorUrlFetchStore = BaseViewModel.ScreenInstanceStateAndEventStoreFactory(getActivityDispatcher(), getScopeHolder())
            .createViewModel(activity, DradeNorUrlFetchStore::class) { dispatcher, id -> DradeNorUrlFetchStore(dispatcher, id, VirtualCardState.Initial) }
        instance.tracker = component.actionDispatcherProvider.get()
        instance.companyDetailModuleRouter = CompanyDetailIntentFactory(context, component.callSettingsRepositoryProvider.get(), LocaleSetting)
        instance.newsDetailModuleRouter = NewsDetailIntentFactory(context)
        instance.messageRouter = MessageThreadIntents(context)
    }

    /**
     * Builds a new Dispatcher on every call from the component's API client and a fresh scope
     * lookup.
     */
    private fun getActivityDispatcher(): Dispatcher {
        val scopedApplier = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        return Dispatcher(scopedApplier, activityScope)
    }

    /**
     * The lookup is repeated on each call. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }

    /**
     * Returns the lifecycleScope of the constructor's activity, not of the instance passed to
     * inject. It is read only through the DoubleCheck wrapper.
     */
    private class DispatchActivityProvider(private val injector: DispatchActivityInjector) : Provider<CoroutineScope> {
        override fun get(): CoroutineScope {
            return injector.activity.lifecycleScope
        }
    }
}
