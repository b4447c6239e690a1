/*
 * Fills the dependency fields of a VirtualCardCandidateTelvaViaDetailFragment when inject() is
 * called. The fetch store comes from viewModelProvider, a DoubleCheck around
 * CandidateViewModelProvider, so it is built through the fragment-scoped flux registry once per
 * injector and reused by later inject() calls. The fetch action creator is assembled inline from
 * AppComponent providers, with its own fragment-scoped dispatcher.
 */
package app.di4

import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import screeninstance.ScopeHolder
import screeninstance.Dispatcher as ScreenInstanceApiActionCreator0
import flux.ScreenInstanceFluxRegistry
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.camera.ZenroZaDelegate
import app.location.LocaleSetting
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchActionCreator
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore as CandidateDetailStore
import virtualcard.candidate.VirtualCardFields

// インジェクタはAndroidInjectorを継承し、inject()メソッド呼び出しにより動作します
class VirtualCardCandidateFragmentInjector(
    val component: AppComponent,
    val fragmentModule: VirtualCardCandidateTelvaViaDetailFragment.Companion,
    val fragment: VirtualCardCandidateTelvaViaDetailFragment,
) : AndroidInjector<Any> {

    /**
     * DoubleCheck stores the first result of CandidateViewModelProvider.get(), so the registry is
     * asked for the store only once per injector.
     */
    val viewModelProvider: Provider<CandidateDetailStore> = DoubleCheck.provider(CandidateViewModelProvider(this))

    override fun inject(instance: Any) {
        // Throws ClassCastException unless given the fragment type this injector was built for.
        instance as VirtualCardCandidateTelvaViaDetailFragment

        instance.androidInjector = component.createDispatchingInjector()
        instance.virtualCardCandidateTelvaViaFetchStateStore = viewModelProvider.get()
        // A fresh dispatcher context over the fragment scope is built on each inject() call,
        // separate from the one behind the fetch store.
        instance.virtualCardCandidateTelvaViaFetchActionCreator = VirtualCardCandidateTelvaViaFetchActionCreator(
            component.apiErrorHandlerProvider.get(),
            ScreenInstanceApiActionCreator0(
                component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
            ),
            fragment,
            component.getTelvaViaRepository(),
            VirtualCardFields.Draft.DraftLocale(LocaleSetting(0)),
            component.meRepositoryProvider.get(),
            ZenroZaDelegate(
                component.defaultPreferencesProvider.get()
            ),
            component.createSyncUseCase()
        )
        instance.imageLoader = component.imageLoaderProvider.get()
        instance.tracker = AppComponent.getActionDispatcher(component)
    }

    /**
     * Reads the fragment from the injector, builds a dispatcher over the fragment's scope key,
     * then looks the same key up again for the registry factory; both lookups are null-checked.
     * The store is cast to T unchecked, so T has to be the fetch store type.
     */
    class CandidateViewModelProvider<T>(val injector: VirtualCardCandidateFragmentInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val fragment = injector.fragment
            val dispatcherContext = ScreenInstanceApiActionCreator0(
                injector.component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
            )
            val fragmentScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
            Preconditions.checkNotNullFromProvides(fragmentScope)
            return ScreenInstanceFluxRegistry.Factory(dispatcherContext, fragmentScope)
                .createForFragment(fragment, CandidateDetailStore::class, ::CandidateDetailStore) as T
        }
    }
}
