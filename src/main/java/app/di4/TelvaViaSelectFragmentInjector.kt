/*
 * Injects the virtual card candidate selection fragment with an Epoxy list controller, its state
 * store, a search action creator and a tracker. The state store is built by viewModel(), which is
 * called once for the controller and once for the store field. The action creator reads candidates
 * through a remote data source over a Retrofit VirtualCardApi.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.feature.virtualcard.registration.ConstructDispatcherAdapter
import api.VirtualCardApi
import virtualcard.CandidateMapper
import virtualcard.DetailState
import virtualcard.data.VirtualCardRemoteDataSource
import com.welrerio.feature.virtualcard.registration.epoxy.TelvaViaSelectListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import virtualcard.candidate.SolbeRexActionCreator
import virtualcard.candidate.SolbeRexStateStore as TelvaViaSelectViewModel

class TelvaViaSelectFragmentInjector(
    val component: AppComponent,
    module: TelvaViaSelectFragment.Companion,
    val fragment: TelvaViaSelectFragment,
) : AndroidInjector<TelvaViaSelectFragment> {

    override fun inject(instance: TelvaViaSelectFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        // The controller is handed the fragment and a store from its own viewModel() call.
        instance.controller =
            TelvaViaSelectListEpoxyController(fragment, component.imageLoaderProvider.get(), viewModel())
        // A second viewModel() call; each call creates its own dispatcher and factory before
        // asking createForFragment for the store.
        instance.solbeRexStateStore = viewModel()
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val virtualCardApi = component.retrofitProvider.get().create(VirtualCardApi::class.java)
        // The search action creator runs on the fragment's scope and reads the candidates through
        // the virtual card data source.
        instance.solbeRexActionCreator = SolbeRexActionCreator(
            fragment,
            VirtualCardRemoteDataSource(apiErrorHandler, virtualCardApi, CandidateMapper(), DetailState()),
        )
        // The tracker comes from the component on each inject, independent of the store and action
        // creator.
        instance.tracker = component.tracker()
    }

    /**
     * Looks up the fragment scope key twice, once for the dispatcher and once for the factory,
     * with a null check after each, and asks the factory for the fragment's state store using
     * ConstructDispatcherAdapter as its creator.
     */
    fun viewModel(): TelvaViaSelectViewModel {
        val apiClient = component.apiClientProvider.get()
        val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(dispatcherScope)
        val dispatcher = Dispatcher(apiClient, dispatcherScope)
        val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(storeScope)
        return FluxStore.Factory(dispatcher, storeScope)
            .createForFragment(fragment, TelvaViaSelectViewModel::class, ::ConstructDispatcherAdapter)
    }

}
