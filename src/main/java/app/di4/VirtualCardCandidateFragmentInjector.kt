package app.di4

import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import dagger.internal.Preconditions as Checks
import dagger.android.AndroidInjector
import screeninstance.ScopeHolder
import screeninstance.Dispatcher as ScreenInstanceApiActionCreator0
import flux.ScreenInstanceFluxRegistry
import dagger.internal.DoubleCheck
import javax.inject.Provider
import routing.BizCardRouter
import sequence.IdSequence
import virtualcard.CandidateConverter
import virtualcard.CandidateDetailStore
import virtualcard.VirtualCardCandidateTelvaViaFetchActionCreatorFactory

// インジェクタはAndroidInjectorを継承し、inject()メソッド呼び出しにより動作します
class VirtualCardCandidateFragmentInjector(
    val component: AppComponent,
    val fragmentModule: VirtualCardCandidateTelvaViaDetailFragment.Companion,
    val fragment: VirtualCardCandidateTelvaViaDetailFragment,
) : AndroidInjector<Any> {

    /**
     * Backed by CandidateViewModelProvider. inject() reads it once to set viewModel.
     */
    val viewModelProvider: Provider<CandidateDetailStore> = DoubleCheck.provider(CandidateViewModelProvider(this))

    override fun inject(instance: Any) {
        instance as VirtualCardCandidateTelvaViaDetailFragment

        instance.dispatchingInjector = component.createDispatchingInjector()
        instance.viewModel = viewModelProvider.get()
        // A fresh dispatcher context over the fragment scope is built on each inject() call,
        // separate from the one behind viewModel.
        instance.presenter = VirtualCardCandidateTelvaViaFetchActionCreatorFactory(
            component.apiErrorHandlerProvider.get(),
            ScreenInstanceApiActionCreator0(
                component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Checks.checkNotNullFromProvides(it) }
            ),
            fragment,
            AppComponent.imageLoader(component),
            CandidateConverter.Mappers.TelvaViaMapper(IdSequence(0)),
            component.userRepositoryProvider.get(),
            BizCardRouter(
                component.sharedPreferencesProvider.get()
            ),
            component.nameFormatter()
        )
        instance.preferencesHolder = component.preferencesHolderProvider.get()
        instance.analyticsUseCase = AppComponent.telvaViaSettings(component)
    }

    /**
     * Looks up the fragment scope twice and checks each result, then casts the store to T without
     * a check, so T must be CandidateDetailStore.
     */
    class CandidateViewModelProvider<T>(val injector: VirtualCardCandidateFragmentInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val fragment = injector.fragment
            val dispatcherContext = ScreenInstanceApiActionCreator0(
                injector.component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Checks.checkNotNullFromProvides(it) }
            )
            val fragmentScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
            Checks.checkNotNullFromProvides(fragmentScope)
            return ScreenInstanceFluxRegistry.Factory(dispatcherContext, fragmentScope)
                .createForFragment(fragment, CandidateDetailStore::class, ::CandidateDetailStore) as T
        }
    }
}
