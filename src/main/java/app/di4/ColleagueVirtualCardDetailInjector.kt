/*
 * Injects a ColleagueVirtualCardDetailFragment with a fetch store, a fetch action creator, an
 * image loader and a tracker. The store comes from a DoubleCheck-memoized provider, so repeated
 * get() calls on one injector return the same store. The action creator is rebuilt on every inject
 * call. Store and action creator each receive their own Dispatcher, both built from the api client
 * and the fragment's scope key.
 */
package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.ColleagueVirtualCardDetailFragment
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import api.UserApi
import com.google.android.gms.internal.measurement.RepositoryHolder
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import locale.LocaleSetting
import virtualcard.flux.VirtualCardFetchStore
import virtualcard.flux.VirtualCardFetchActionCreator
import virtualcard.candidate.VirtualCardFields

class ColleagueVirtualCardDetailInjector(
    val component: AppComponent,
    val fragmentBuilder: ColleagueVirtualCardDetailFragment.InjectionModule,
    val fragment: ColleagueVirtualCardDetailFragment
) : AndroidInjector<Any> {
    /**
     * On the first get(), the store is created through FluxStore.Factory.createForFragment. Later
     * calls return that cached instance.
     */
    val provider: Provider<VirtualCardFetchStore>

    init {
        provider = DoubleCheck.provider(
            ColleagueVirtualCardDetailSwitchingProvider<VirtualCardFetchStore>(
                input = this
            )
        )
    }

    /**
     * The cast throws ClassCastException for any other type before the injector field is assigned.
     */
    override fun inject(instance: Any) {
        (instance as ColleagueVirtualCardDetailFragment).androidInjector =
            component.createDispatchingInjector()
        instance.fetchStateStore = provider.get()
        // This Dispatcher is a separate object from the one built inside the store provider,
        // though both use the same fragment scope key. The fragment itself is passed as
        // coroutineScope.
        instance.fetchActionCreator = VirtualCardFetchActionCreator(
            dispatcher = Dispatcher(
                component.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key
            ),
            apiErrorHandler = component.apiErrorHandlerProvider.get(),
            coroutineScope = fragment,
            virtualCardRepository = component.virtualCardRepositoryProvider.get(),
            client = RepositoryHolder(component.retrofitProvider.get().create(UserApi::class.java)),
            cardMapper = VirtualCardFields.Registered.Factory(LocaleSetting(0)),
            colleagueCardMapper = VirtualCardFields.Saved.SavedLocale(LocaleSetting(0))
        )
        instance.imageLoader = component.imageLoaderProvider.get()
        instance.tracker = AppComponent.getActionDispatcher(component)
    }

    class ColleagueVirtualCardDetailSwitchingProvider<T : Any>(
        val input: ColleagueVirtualCardDetailInjector
    ) : Provider<T> {
        /**
         * getOrCreateForFragment is called twice here, once for the Dispatcher and once for the
         * factory scope. The result is cast to T, which is correct only because the provider is
         * created with T = VirtualCardFetchStore.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = FluxStore.Factory(
            dispatcher = Dispatcher(
                input.component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key
            ), scope = ScopeHolder.Provider.getOrCreateForFragment(input.fragment).key
        ).createForFragment(
            input.fragment,
            VirtualCardFetchStore::class,
            ::VirtualCardFetchStore
        ) as T
    }
}
