package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.ColleagueVirtualCardDetailFragment
import com.welrerio.feature.virtualcard.main.zenvetro.ColleagueVirtualCardDetailStoreConstructor
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import locale.LocaleSetting
import virtualcard.ColleagueVirtualCardDetailStore
import virtualcard.flux.VirtualCardFetchActionCreator
import virtualcard.candidate.VirtualCardFields

class ColleagueVirtualCardDetailInjector(
    val component: AppComponent,
    val fragmentBuilder: ColleagueVirtualCardDetailFragment.VirtualCardBuilder,
    val fragment: ColleagueVirtualCardDetailFragment
) : AndroidInjector<Any> {
    /**
     * This provider is memoized. The store is created on the first get() in inject and reused
     * after that.
     */
    val provider: Provider<ColleagueVirtualCardDetailStore>

    init {
        provider = DoubleCheck.provider(
            ColleagueVirtualCardDetailSwitchingProvider<ColleagueVirtualCardDetailStore>(
                input = this
            )
        )
    }

    override fun inject(instance: Any) {
        (instance as ColleagueVirtualCardDetailFragment).dispatchingInjector =
            component.createDispatchingInjector()
        instance.viewModelFactory = provider.get()
        // This Dispatcher is a separate instance from the one the store was built with, although
        // both wrap the same fragment scope lookup.
        instance.createAction = VirtualCardFetchActionCreator(
            dispatcher = Dispatcher(
                component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key
            ),
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            fragment = fragment,
            injectedVirtualCardFields = component.virtualCardRepositoryProvider.get(),
            userUseCase = component.userUseCase(),
            registered = VirtualCardFields.Registered.Factory(LocaleSetting(0)),
            saved = VirtualCardFields.Saved.SavedLocale(LocaleSetting(0))
        )
        instance.preferences = component.imageLoaderProvider.get()
        instance.cardMapper = AppComponent.viewModelFactory(component)
    }

    class ColleagueVirtualCardDetailSwitchingProvider<T : Any>(
        val input: ColleagueVirtualCardDetailInjector
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = FluxStore.Factory(
            dispatcher = Dispatcher(
                input.component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key
            ), scope = ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key
        ).createForFragment(
            input.fragment,
            ColleagueVirtualCardDetailStore::class,
            ColleagueVirtualCardDetailStoreConstructor
        ) as T
    }
}
