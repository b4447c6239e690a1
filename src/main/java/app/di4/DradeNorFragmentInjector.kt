/*
 * Fills a DradeNorNewRegistrationWithoutCandidateFragment's injector, tracker and screen store.
 * The store is made by Store.FluxStoreFactory with the fragment's activity as owner, a Dispatcher
 * built from the API client and the activity's scope key, and the activity's scope holder.
 */
package app.di4

import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithoutCandidateFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.ScopeHolder
import flux.Store
import virtualcard.dradenor.flux.DradeNorStore

class DradeNorFragmentInjector(
    private val component: AppComponent,
    module: DradeNorNewRegistrationWithoutCandidateFragment.Companion,
    private val fragment: DradeNorNewRegistrationWithoutCandidateFragment
) : AndroidInjector<DradeNorNewRegistrationWithoutCandidateFragment> {

    /**
     * requireActivity is called on the constructor's fragment, so that fragment must be attached
     * before inject runs; otherwise it throws IllegalStateException.
     */
    override fun inject(instance: DradeNorNewRegistrationWithoutCandidateFragment) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        instance.tracker = component.tracker()
        val dispatcher = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        val activityDispatcher = Dispatcher(dispatcher, activityScope)
        // Unlike getScopeHolder, this passes the holder itself rather than its key, and it skips
        // the non-null check.
        val scopeHolder = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity())
        instance.screenInstanceStore = Store.FluxStoreFactory(activityDispatcher, scopeHolder).create(
            fragment.requireActivity(),
            DradeNorStore::class,
            ::DradeNorStore
        )
    }

    /**
     * Returns the key of the activity's scope holder after Dagger's non-null check, which throws
     * NullPointerException on null.
     */
    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }
}
