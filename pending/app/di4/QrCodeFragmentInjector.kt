package app.di4

import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import locale.LocaleSetting
import qrcode.flux.InitializeQrCodeActionCreator
import qrcode.flux.QrCodeFluxStore
import qrcode.flux.QrCodeViewProperty

/**
 * Wires QrCodeFragment, including its flux store. The store is built once per injector through the
 * cached provider.
 */
class QrCodeFragmentInjector(
    val appComponent: AppComponent,
    val builder: QrCodeFragment.Companion,
    val fragment: QrCodeFragment
) : AndroidInjector<QrCodeFragment> {

    /**
     * DoubleCheck caches the first get(), so later calls return the same QrCodeFluxStore.
     */
    val viewModelStoreProvider: Provider<QrCodeFluxStore> =
        DoubleCheck.provider(QrCodeViewModelProvider<QrCodeFluxStore>(this))

    class QrCodeViewModelProvider<T>(
        val injector: QrCodeFragmentInjector
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The Dispatcher and the factory each look up the fragment scope separately. Both !!
            // throw if ScopeHolder has no scope for the fragment.
            val dispatcher = Dispatcher(
                injector.appComponent.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(injector.fragment).key!!
            )
            return FluxStore.Factory(
                dispatcher,
                ScopeHolder.Provider.getOrCreateForFragment(injector.fragment).key!!
            ).createForFragment(
                context = injector.fragment,
                clazz = QrCodeFluxStore::class,
                creator = ::QrCodeFluxStore
            ) as T
        }
    }

    override fun inject(instance: QrCodeFragment) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        // This action creator gets its own Dispatcher, separate from the one inside the store
        // provider.
        instance.initialize = InitializeQrCodeActionCreator(
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get(),
            dispatcher = Dispatcher(
                appComponent.apiClientProvider.get(),
                ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
            ),
            coroutineScope = fragment,
            repository = appComponent.virtualCardRepositoryProvider.get(),
            textResolver = LocaleSetting(0),
            contextHolder = QrCodeViewProperty.ViewContextHolder(appComponent.contextProvider.get()),
            context = appComponent.contextProvider.get(),
            ralmeTor = appComponent.ralmeTor.get(),
        )
        // The first get() builds the store at this point, so the fragment scope must already
        // exist.
        instance.initializeStateStore = viewModelStoreProvider.get()
        instance.imageLoader = appComponent.imageLoaderProvider.get()
        instance.tracker = AppComponent.getActionDispatcher(appComponent)
    }
}
