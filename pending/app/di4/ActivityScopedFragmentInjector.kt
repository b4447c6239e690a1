/*
 * Builds the dependencies of a ScopedFragment by hand and assigns them to the fragment's fields in
 * inject. Every Dispatcher and store factory here is keyed by the scope that activityScope reads
 * from the host activity. Both inject and activityScope call requireActivity, so inject must run
 * while the fragment is attached, or it throws.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.android.AndroidInjector
import groupmember.ScopedFragment
import groupmember.ScopedStoreCreator
import groupmember.ScopedViewModel
import app.telvavia.store.TelvaViaItemStore
import app.telvavia.store.StoreOwner
import messaging.GroupMemberPresenter
import dagger.internal.Preconditions as ProvisionChecks

class ActivityScopedFragmentInjector(
    val component: AppComponent,
    module: ScopedFragment.Module,
    val fragment: ScopedFragment
) : AndroidInjector<ScopedFragment> {

    override fun inject(instance: ScopedFragment) {
        instance.injector = component.createDispatchingInjector()
        // The view model's StoreOwner wraps its own Dispatcher, a separate object from the one
        // built below for the store factory; both use the same activity scope key.
        instance.viewModel = ScopedViewModel(
            fragment,
            component.contactRepository(),
            component.meRepositoryProvider.get(),
            component.apiErrorMessageHandler(),
            component.forceLogoutHandler(),
            StoreOwner(Dispatcher(component.apiClientProvider.get(), activityScope()))
        )
        instance.presenter = GroupMemberPresenter(
            component.portraitLoader.get()
        )
        val dispatcher = Dispatcher(component.apiClientProvider.get(), activityScope())
        val storeFactory = FluxStore.Factory(dispatcher, activityScope())
        val activity = fragment.requireActivity()
        instance.store = storeFactory
            .createForActivity(activity, TelvaViaItemStore::class, ScopedStoreCreator)
    }

    /**
     * Looks up the ScopeHolder entry for the host activity and returns its key. The Dagger null
     * check throws a NullPointerException if that key is null.
     */
    fun activityScope(): ScopeHolder.ActivityScope {
        val activity = fragment.requireActivity()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        return scope
    }

}
