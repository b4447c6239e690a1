package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectViewModelCreator
import com.welrerio.feature.virtualcard.registration.epoxy.TelvaViaSelectListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.Preconditions as ProvisionChecks
import virtualcard.candidate.TelvaViaSelectPresenter
import virtualcard.candidate.TelvaViaSelectViewModel

class TelvaViaSelectFragmentInjector(
    val component: AppComponent,
    module: TelvaViaSelectFragment.Companion,
    val fragment: TelvaViaSelectFragment,
) : AndroidInjector<TelvaViaSelectFragment> {

    override fun inject(instance: TelvaViaSelectFragment) {
        instance.injector = component.createDispatchingInjector()
        // viewModel() is called here and again for the field below. Each call repeats the scope
        // lookup and builds its own Dispatcher.
        instance.controller =
            TelvaViaSelectListEpoxyController(fragment, component.imageLoader.get(), viewModel())
        instance.viewModel = viewModel()
        val apiErrorHandler = component.apiErrorHandlerProvider.get()
        val apiClient = component.apiClientProvider.get()
        // The presenter gets its own Dispatcher over the fragment's scope. It is built here rather
        // than through viewModel().
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        val dispatcher = Dispatcher(apiClient, scope)
        val virtualCardRepository = component.virtualCardRepositoryProvider.get()
        val syncUseCase = component.createSyncUseCase()
        instance.presenter = TelvaViaSelectPresenter(
            apiErrorHandler,
            dispatcher,
            fragment,
            virtualCardRepository,
            syncUseCase,
        )
        instance.tracker = component.tracker()
    }

    /**
     * Builds a fragment-scoped store. The scope is looked up and checked twice, once for the
     * Dispatcher and once for the factory.
     */
    fun viewModel(): TelvaViaSelectViewModel {
        val apiClient = component.apiClientProvider.get()
        val dispatcherScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ProvisionChecks.checkNotNullFromProvides(dispatcherScope)
        val dispatcher = Dispatcher(apiClient, dispatcherScope)
        val storeScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        ProvisionChecks.checkNotNullFromProvides(storeScope)
        return FluxStore.Factory(dispatcher, storeScope)
            .createForFragment(fragment, TelvaViaSelectViewModel::class, TelvaViaSelectViewModelCreator)
    }

}
