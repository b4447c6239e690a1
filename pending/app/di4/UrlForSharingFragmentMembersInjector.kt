package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import com.welrerio.feature.virtualcard.main.zenvetro.url.CardSharingStoreFactory as UrlForSharingInit
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlShareStoreFactory as UrlForSharingSuggest
import com.welrerio.feature.virtualcard.main.zenvetro.url.NotificationStoreFactory as UrlForSharingToggle
import dagger.android.AndroidInjector
import flux.Dispatcher
import flux.EventStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import sharing.TwoArgFunction
import app.dialog.IconTutorialManager
import app.intent2.IntentFactoryImpl
import app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator as UrlForSharingActionCreator
import app.virtualcard.urlsharing.ZenveTroStore as UrlForSharingSharedViewModel
import app.virtualcard.urlsharing.ToggleUrlStore as UrlForSharingViewModel
import util.LocaleSetting
import virtualcard.flux.IconSuggestDialogSettingStore
import virtualcard.flux.InitializeMainStore

/**
 * Wires an UrlForSharingFragment. Every store here is requested per activity through
 * getForActivity, so all lookups need the fragment attached to its activity.
 */
class UrlForSharingFragmentMembersInjector(
    val component: AppComponent,
    companion: UrlForSharingFragment.Companion,
    val fragment: UrlForSharingFragment,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // Throws ClassCastException if given anything other than an UrlForSharingFragment.
        val i = instance as UrlForSharingFragment
        i.androidInjector = component.createDispatchingInjector()
        i.tutorialManager = IconTutorialManager(component.appPreferencesProvider.get())
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val dispatcher = createDispatcher()
        val repository = component.virtualCardRepositoryProvider.get()
        // Built with the constructor's `fragment`, not the injected instance `i`. Code here treats
        // the two as the same object.
        i.iconStateStore =
            UrlForSharingActionCreator(dispatcher,
                repository,
                fragment,
                apiErrorHandler)
        i.toggleUrlAvailabilityActionCreator = app.virtualcard.urlsharing.ToggleUrlAvailabilityActionCreator(dispatcher, repository, fragment, apiErrorHandler)
        val factory = createFactory()
        val localeSetting = LocaleSetting(0)
        i.screenStateStore =
            factory.create(
                fragment.requireActivity(),
                UrlForSharingSharedViewModel::class,
                TwoArgFunction(fragment, localeSetting)
            )
        i.toggleUrlAvailabilityEventStore =
            EventStore.Factory(createDispatcher(), activityScope).getForActivity(
                fragment.requireActivity(), UrlForSharingViewModel::class, UrlForSharingToggle)
        i.virtualCardIconSuggestDialogStateStore =
            createFactory().create(fragment.requireActivity(),
                IconSuggestDialogSettingStore::class, UrlForSharingSuggest)
        AppComponent.getActionDispatcher(component)
        i.initializeStateStore =
            createFactory().create(fragment.requireActivity(),
                InitializeMainStore::class, UrlForSharingInit)
        i.legacyModuleRouter = AppComponent.legacyModuleRouter(component) as IntentFactoryImpl
        i.tracker = AppComponent.getActionDispatcher(component)
    }

    /**
     * A new Dispatcher is built on every call, so each store and action creator gets its own
     * instance.
     */
    fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), activityScope)

    /**
     * Looked up again on each access. requireActivity() throws IllegalStateException when the
     * fragment is detached.
     */
    val activityScope: ScopeHolder.ActivityScope
        get() {
            val scope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
            checkNotNull(scope)
            return scope
        }

    fun createFactory(): FluxStore.Factory = FluxStore.Factory(createDispatcher(), activityScope)
}
