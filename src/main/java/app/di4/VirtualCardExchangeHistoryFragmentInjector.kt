/*
 * Builds and injects the dependencies of the virtual card exchange history fragment. These are two
 * action creators, one fetching histories and one sending a card back, the stores that receive
 * their results, a list store, an Epoxy controller, a router and a tracker. Import aliases rename
 * most of these types, so the names used below differ from their declarations; for example,
 * ExchangeHistoryDataSource is VirtualCardHistoryStore. All Dispatchers and stores are keyed by
 * lifecycleScope(), which reads the fragment's ScopeHolder key. Both action creators run in the
 * fragment's coroutineScope.
 */
package app.di4

import com.welrerio.feature.virtualcard.main.exchangehistory.epoxy.VirtualCardExchangeHistoryListEpoxyController
import dagger.android.AndroidInjector
import errorview.ErrorEpoxyClickListener
import virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment as ExchangeHistoryFragment
import virtualcard.exchangehistory.ExchangeHistoryItemMapper as ExchangeHistoryLoadStateStore
import app.virtualcard.sendback.VirtualCardExchangeHistoriesFetchActionCreator as ExchangeHistoryActionCreator
import app.virtualcard.sendback.VirtualCardHistoryStore as ExchangeHistoryDataSource
import app.virtualcard.sendback.ExchangeHistoriesStore as ExchangeHistoryFetchStore
import app.virtualcard.sendback.VirtualCardSendBackActionCreator as ExchangeHistoryUpdateActionCreator
import app.virtualcard.sendback.SendBackEventStore as ExchangeHistoryUpdateStore
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider

class VirtualCardExchangeHistoryFragmentInjector(
    val appComponent: AppComponent,
    val builder: ExchangeHistoryFragment.Companion,
    val fragment: ExchangeHistoryFragment
) : AndroidInjector<ExchangeHistoryFragment> {

    /**
     * Caches a reference to the fragment, so the controller's error listener and item click
     * listener are the same object.
     */
    val errorListenerProvider: Provider<ErrorEpoxyClickListener> =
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
        instance.androidInjector = appComponent.createDispatchingInjector()
        // coroutineScope!! throws NullPointerException if the fragment has no scope when inject()
        // runs.
        instance.virtualCardExchangeHistoriesFetchActionCreator = ExchangeHistoryActionCreator(
            dispatcher = createPresenterFactory(),
            repository = appComponent.virtualCardRepositoryProvider.get(),
            coroutineScope = fragment.coroutineScope!!,
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
        )
        // Created through FluxStore.Factory, with the store's constructor reference as creator.
        instance.virtualCardExchangeHistoriesFetchStore =
            FluxStore.Factory(
                createPresenterFactory(),
                lifecycleScope()
            ).createForFragment(
                context = fragment,
                clazz = ExchangeHistoryFetchStore::class,
                creator = ::ExchangeHistoryFetchStore
            )
        instance.virtualCardSendBackActionCreator = ExchangeHistoryUpdateActionCreator(
            dispatcher = createPresenterFactory(),
            repository = appComponent.virtualCardRepositoryProvider.get(),
            coroutineScope = fragment.coroutineScope!!,
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
        )
        // The send-back event store uses ScreenInstanceEventStore.Factory.getOrCreateForFragment
        // rather than FluxStore.Factory, with the same kind of Dispatcher and scope arguments.
        instance.virtualCardSendBackEventStore =
            ScreenInstanceEventStore.Factory(
                createPresenterFactory(),
                lifecycleScope()
            ).getOrCreateForFragment(
                fragment,
                ExchangeHistoryUpdateStore::class,
                ::ExchangeHistoryUpdateStore
            )
        instance.virtualCardExchangeHistoryListEpoxyController = VirtualCardExchangeHistoryListEpoxyController(
            errorListener = errorListenerProvider.get(),
            itemClickListener = fragment
        )
        // The item mapper takes its context from contextProvider, not from the fragment.
        instance.virtualCardExchangeHistoriesListStore = ExchangeHistoryDataSource(
            dispatcher = createPresenterFactory(),
            scope = lifecycleScope(),
            exchangeItemMapper = ExchangeHistoryLoadStateStore(
                context = appComponent.contextProvider.get(),
            )
        )
        instance.router = AppComponent.legacyModuleRouter(appComponent)
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * Returns a new Dispatcher on every call, so every creator and store in inject() gets its own.
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(
            appComponent.apiClientProvider.get(),
            lifecycleScope()
        )

    /**
     * Returns the key typed as ScopeHolder.ActivityScope even though it comes from
     * getOrCreateForFragment. key!! throws NullPointerException when the holder has no key.
     */
    fun lifecycleScope(): ScopeHolder.ActivityScope =
        ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
}
