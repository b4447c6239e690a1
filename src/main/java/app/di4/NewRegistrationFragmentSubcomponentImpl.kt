/*
 * Injects NewRegistrationFragment, keying every scope to the fragment through
 * getOrCreateForFragment rather than to an activity. The candidate store, the fetch action creator
 * and the store factory each receive a Dispatcher from createFactory. The store is built with
 * createForFragment. The fetch action creator calls the API through a VirtualCardApi that Retrofit
 * creates from the app's Retrofit instance on each inject.
 */
package app.di4

import api.VirtualCardApi
import virtualcard.candidate.CandidateFetchActionCreator
import virtualcard.candidate.VirtualCardCandidateStore
import virtualcard.candidate.VirtualCardCandidateStoreFactory
import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

class NewRegistrationFragmentSubcomponentImpl(
    val appComponent: AppComponent,
    subcomponentFactory: NewRegistrationFragment.Companion,
    val fragment: NewRegistrationFragment
) : AndroidInjector<Any> {

    /**
     * Reads the fragment's scope, then builds a new Dispatcher; checkNotNullFromProvides throws
     * NullPointerException first if that scope is null.
     */
    fun createFactory(): Dispatcher {
        val apiClient = appComponent.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

    override fun inject(target: Any) {
        (target as NewRegistrationFragment).let { instance ->
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            val candidateDispatcher = createFactory()
            val candidateScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
            Preconditions.checkNotNullFromProvides(candidateScope)
            instance.candidateFetchStateStore = FluxStore.Factory(candidateDispatcher, candidateScope)
                .createForFragment(fragment, VirtualCardCandidateStore::class, ::VirtualCardCandidateStore)
            val errorHandler = appComponent.apiErrorHandlerProvider.get()
            val telvaViaDispatcher = createFactory()
            // Retrofit.create returns a new proxy implementing VirtualCardApi each time inject
            // runs.
            val virtualCardApi = appComponent.retrofitProvider.get().create(VirtualCardApi::class.java)
            // The fetch action creator is constructed directly with the fragment as its coroutine
            // scope. Like the other two consumers, it gets its own Dispatcher.
            instance.candidateFetchActionCreator = CandidateFetchActionCreator(
                errorHandler,
                telvaViaDispatcher,
                fragment,
                virtualCardApi
            )
            val factoryDispatcher = createFactory()
            // The store factory receives a third, separate Dispatcher.
            instance.candidateStoreFactory = VirtualCardCandidateStoreFactory(factoryDispatcher)
            instance.imageLoader = appComponent.imageLoaderProvider.get()
            instance.tracker = AppComponent.getActionDispatcher(appComponent)
        }
    }
}
