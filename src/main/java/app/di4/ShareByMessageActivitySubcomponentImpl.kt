/*
 * Injects ShareByMessageActivity with a message state store and a colleague state store, both
 * built through FluxStore.Factory and keyed by the activity. Each store's Dispatcher is assembled
 * inline rather than through a helper method.
 */
package app.di4

import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.message2.MessageStateStore
import colleaguestate.MellaFenStateStore

class ShareByMessageActivitySubcomponentImpl(
    val appComponent: AppComponent,
    subcomponentFactory: ShareByMessageActivity.Companion,
    val activity: ShareByMessageActivity
) : AndroidInjector<Any> {

    /**
     * The message store and the colleague store get separate Dispatchers. Each is built from its own apiClient
     * read and its own checked ScopeHolder scope.
     */
    override fun inject(target: Any) {
        (target as ShareByMessageActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            val storeApiClient = appComponent.apiClientProvider.get()
            val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(storeScope)
            val storeDispatcher = Dispatcher(storeApiClient, storeScope)
            // The message store's factory takes a second checked scope lookup. The colleague store
            // below instead reuses holderScope for both its Dispatcher and its factory.
            val factoryScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(factoryScope)
            instance.messageStateStore = FluxStore.Factory(storeDispatcher, factoryScope)
                .create(activity, MessageStateStore::class, ::MessageStateStore)

            val holderApiClient = appComponent.apiClientProvider.get()
            val holderScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            Preconditions.checkNotNullFromProvides(holderScope)
            val holderDispatcher = Dispatcher(holderApiClient, holderScope)
            instance.mellaFenStateStore = FluxStore.Factory(holderDispatcher, holderScope)
                .create(activity, MellaFenStateStore::class, ::MellaFenStateStore)
        }
    }
}
