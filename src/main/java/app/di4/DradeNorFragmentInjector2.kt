/*
 * Fills the dependency fields of a DradeNorNewRegistrationWithCandidateFragment when inject() is
 * called, building everything anew on each call. Most collaborators are tied to the fragment's
 * scope through createDispatcherContext(), which pairs the API client with that scope, while
 * DradeNorStore is registered against the host activity via getActivityScope(). The injector
 * caches nothing, so repeated inject() calls yield new action creators and factories.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import screeninstance.ScopeHolder
import screeninstance.Dispatcher as ScreenInstanceApiActionCreator0
import flux.ScreenInstanceFluxRegistry
import virtualcard.dradenor.flux.DradeNorStore
import virtualcard.candidate.CandidateFetchActionCreator
import api.VirtualCardApi
import virtualcard.candidate.VirtualCardCandidateStore
import virtualcard.candidate.VirtualCardCandidateStoreFactory

// インジェクタはAndroidInjectorを継承し、inject()メソッド呼び出しにより動作します
class DradeNorFragmentInjector2(
    val component: AppComponent,
    fragmentModule: DradeNorNewRegistrationWithCandidateFragment.Companion,
    val fragment: DradeNorNewRegistrationWithCandidateFragment,
) : AndroidInjector<Any> {
    /**
     * Throws ClassCastException for any other type. createDispatcherContext() runs three times,
     * for the store, the action creator and the store factory, so each receives a separate
     * dispatcher over the same fragment scope.
     */
    override fun inject(instance: Any) {
        instance as DradeNorNewRegistrationWithCandidateFragment
        instance.androidInjector = component.createDispatchingInjector()
        val dispatcherContext = createDispatcherContext()
        // The candidate store is registered with the fragment's scope key, looked up here directly
        // and null-checked before use.
        val fragmentScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
        Preconditions.checkNotNullFromProvides(fragmentScope)
        instance.candidateFetchStateStore = ScreenInstanceFluxRegistry.Factory(dispatcherContext, fragmentScope)
            .createForFragment(fragment, VirtualCardCandidateStore::class, ::VirtualCardCandidateStore)
        val errorHandler = component.apiErrorHandlerProvider.get()
        val fetchDispatcherContext = createDispatcherContext()
        val coroutineScope = fragment.lifecycleScope
        // Retrofit builds a VirtualCardApi implementation from the interface on each inject()
        // rather than reusing one.
        val remoteApi = component.retrofitProvider.get().create(VirtualCardApi::class.java)
        instance.candidateFetchActionCreator = CandidateFetchActionCreator(
            errorHandler,
            fetchDispatcherContext,
            coroutineScope,
            remoteApi
        )
        instance.candidateStoreFactory = VirtualCardCandidateStoreFactory(createDispatcherContext())
        instance.imageLoader = component.imageLoaderProvider.get()
        // DradeNorStore is registered on the host activity's scope rather than the fragment's.
        // requireActivity() throws IllegalStateException if the fragment is not attached.
        val activityDispatcherContext =
            ScreenInstanceApiActionCreator0(component.apiClientProvider.get(), getActivityScope())
        val activityRegistry = ScreenInstanceFluxRegistry.Factory(activityDispatcherContext, getActivityScope())
        instance.screenInstanceStore = activityRegistry.createForActivity(
            fragment.requireActivity(),
            DradeNorStore::class,
            ::DradeNorStore
        )
        instance.tracker = AppComponent.getActionDispatcher(component)
    }

    /**
     * Looked up twice when wiring DradeNorStore, once for its dispatcher and once for the registry
     * factory; both lookups need an attached fragment.
     */
    fun getActivityScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key.also { Preconditions.checkNotNullFromProvides(it) }

    /**
     * Each call builds a new dispatcher and fetches the fragment scope key again, throwing
     * NullPointerException if it is null.
     */
    fun createDispatcherContext(): ScreenInstanceApiActionCreator0 =
        ScreenInstanceApiActionCreator0(
            component.apiClientProvider.get(),
            ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
        )
}
