package app.di4

import com.welrerio.feature.virtualcard.main.exchangehistory.epoxy.VirtualCardExchangeHistoryListEpoxyController
import dagger.android.AndroidInjector
import epoxyerror.ErrorEpoxyClickListener
import exchangehistory.ExchangeHistoryFetchStoreCreator
import exchangehistory.ExchangeHistoryFragment
import exchangehistory.ExchangeHistoryLoadStateStore
import exchangehistory.ExchangeHistoryUpdateStoreCreator
import exchangehistoryflux.ExchangeHistoryActionCreator
import exchangehistoryflux.ExchangeHistoryDataSource
import exchangehistoryflux.ExchangeHistoryFetchStore
import exchangehistoryflux.ExchangeHistoryUpdateActionCreator
import exchangehistoryflux.ExchangeHistoryUpdateStore
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Wires ExchangeHistoryFragment. The fragment itself also acts as the click listener and as the
 * event dispatcher of its Epoxy controller.
 */
class VirtualCardExchangeHistoryFragmentInjector(
    val appComponent: AppComponent,
    val builder: ExchangeHistoryFragment.Companion,
    val fragment: ExchangeHistoryFragment
) : AndroidInjector<ExchangeHistoryFragment> {

    /**
     * Cached, so every get() returns the same fragment reference cast to ErrorEpoxyClickListener.
     */
    val viewModelStoreProvider: Provider<ErrorEpoxyClickListener> =
        DoubleCheck.provider(ExchangeHistoryFragmentProvider<ErrorEpoxyClickListener>(this))

    class ExchangeHistoryFragmentProvider<T>(
        val injector: VirtualCardExchangeHistoryFragmentInjector
    ) : Provider<T> {

        // The fragment itself serves as the click listener.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return injector.fragment as T
        }
    }

    override fun inject(instance: ExchangeHistoryFragment) {
        instance.dispatchingAndroidInjector = appComponent.createDispatchingInjector()
        // fragment.coroutineScope!! throws if the fragment's scope is still null. inject() must
        // run only after it is set. The same applies to the update action creator below.
        instance.exchangeHistoryActionCreator = ExchangeHistoryActionCreator(
            presenterFactory = createPresenterFactory(),
            repository = appComponent.virtualCardRepositoryProvider.get(),
            coroutineScope = fragment.coroutineScope!!,
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
        )
        instance.exchangeHistoryFetchStore =
            FluxStore.Factory(
                createPresenterFactory(),
                lifecycleScope()
            ).createForFragment(
                context = fragment,
                clazz = ExchangeHistoryFetchStore::class,
                creator = ExchangeHistoryFetchStoreCreator
            )
        instance.exchangeHistoryUpdateActionCreator = ExchangeHistoryUpdateActionCreator(
            presenterFactory = createPresenterFactory(),
            repository = appComponent.virtualCardRepositoryProvider.get(),
            coroutineScope = fragment.coroutineScope!!,
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
        )
        instance.exchangeHistoryUpdateStore =
            FluxStore.Factory(
                createPresenterFactory(),
                lifecycleScope()
            ).createForFragment(
                context = fragment,
                clazz = ExchangeHistoryUpdateStore::class,
                creator = ExchangeHistoryUpdateStoreCreator
            )
        // The fragment fills both roles here: click listener through the provider, and event
        // dispatcher directly.
        instance.epoxyController = VirtualCardExchangeHistoryListEpoxyController(
            clickListener = viewModelStoreProvider.get(),
            eventDispatcher = fragment
        )
        // The load-state cache takes its context from contextProvider, not from the fragment.
        instance.exchangeHistoryDataSource = ExchangeHistoryDataSource(
            presenterFactory = createPresenterFactory(),
            lifecycleScope = lifecycleScope(),
            loadStateStore = ExchangeHistoryLoadStateStore(
                cacheDataSource = ExchangeHistoryLoadStateStore.CacheDataSource(
                    context = appComponent.contextProvider.get(),
                )
            )
        )
        instance.intentFactory = AppComponent.intentFactory(appComponent)
        instance.actionDispatcher = AppComponent.preferenceManager(appComponent)
    }

    /**
     * New Dispatcher per call, so the fetch store, update store, both action creators and the data
     * source each get their own.
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(
            appComponent.apiClientProvider.get(),
            lifecycleScope()
        )

    /**
     * Looks up the fragment's ScopeHolder scope. The !! throws NullPointerException if none exists
     * yet.
     */
    fun lifecycleScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
}
