package app.di4

import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import dagger.internal.Preconditions as NullChecks
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.telvavia.store.TelvaViaDetailStore
import app.telvavia.store.StoreHolder

class ShareByMessageActivitySubcomponentImpl(
    val appComponent: AppComponent,
    subcomponentFactory: ShareByMessageActivity.ActivityModule,
    val activity: ShareByMessageActivity
) : AndroidInjector<Any> {

    /**
     * fluxStore and storeHolder get separate Dispatchers. Each is built from its own apiClient
     * read and its own checked ScopeHolder scope.
     */
    override fun inject(target: Any) {
        (target as ShareByMessageActivity).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            val storeApiClient = appComponent.apiClientProvider.get()
            val storeScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(storeScope)
            val storeDispatcher = Dispatcher(storeApiClient, storeScope)
            val factoryScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(factoryScope)
            instance.fluxStore = FluxStore.Factory(storeDispatcher, factoryScope)
                .create(activity, TelvaViaDetailStore::class, ::TelvaViaDetailStore)

            val holderApiClient = appComponent.apiClientProvider.get()
            val holderScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
            NullChecks.checkNotNullFromProvides(holderScope)
            val holderDispatcher = Dispatcher(holderApiClient, holderScope)
            // StoreHolder is constructed directly from its Dispatcher, without FluxStore.Factory
            // and without the activity.
            instance.storeHolder = StoreHolder(holderDispatcher)
        }
    }
}
