/*
 * Builds and injects the dependencies of a CyleTixFragment: its capture view model, presenter,
 * flux store, flag emitter and event store. Three lazily cached providers, all routed through the
 * one SettingsProvider class by index, hold the pieces that several consumers share. Everything
 * else is constructed fresh inside inject(). Every Dispatcher comes from createPresenterFactory(),
 * which keys it to the fragment's ScopeHolder scope, so the fragment must be attached when
 * inject() runs.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.camera.CyleTixFragment
import app.camera.CameraCaptureViewModel
import app.camera.CameraNavigator
import app.camera.CameraScreenStoreConstructor
import app.camera.CaptureDataSource
import app.camera.CaptureRepositoryHolder
import app.camera.CaptureSettingsReader
import app.camera.SearchScopeStore
import cameraflux.CameraCaptureActionCreator
import cameraflux.CameraEventStore
import cameraflux.CameraFlagEmitter
import cameraflux.CameraScreenFluxStore
import cameraflux.CaptureResultActionCreator
import capturepresenter.PresenterImpl
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import dagger.internal.SingleCheck
import kotlinx.coroutines.CoroutineScope
import nativelibs.SoContainer
import utils.ListUtils

/**
 * Wires CyleTixFragment. The three providers below differ only in the index passed to
 * SettingsProvider.
 */
class SettingsFragmentInjector(
    val appComponent: AppComponent,
    val fragmentModule: CyleTixFragment
) : AndroidInjector<CyleTixFragment> {

    /**
     * DoubleCheck caches the first result, so every consumer in inject() receives the same
     * lifecycleScope instance of the fragment.
     */
    val presenterProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(SettingsProvider<CoroutineScope>(appComponent, this, 0))
    /**
     * The navigator is built on the first get(). That call reads requireContext(), which throws
     * IllegalStateException if the fragment is not attached yet.
     */
    val viewModelStoreProvider: Provider<CameraNavigator> =
        DoubleCheck.provider(SettingsProvider<CameraNavigator>(appComponent, this, 1))
    /**
     * SingleCheck caches without locking, so if the first get() happens concurrently the
     * PresenterImpl can be built more than once. Its only reader here is inject().
     */
    val repositoryProvider: Provider<PresenterImpl> =
        SingleCheck.provider(SettingsProvider<PresenterImpl>(appComponent, this, 2))

    /**
     * Holds a back-reference to the injector, but reads nothing from it until get(). Creating
     * these providers in field initializers therefore constructs none of their products.
     */
    class SettingsProvider<T>(
        val appComponent: AppComponent,
        val injector: SettingsFragmentInjector,
        val index: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The index picks the product: 0 is the fragment's lifecycleScope, 1 a
            // CameraNavigator, and 2 a PresenterImpl assembled from seven appComponent
            // dependencies. Any other index throws AssertionError carrying the index. The cast to
            // T is unchecked, so each field must pair its type argument with the matching index.
            return when {
                index == 0 -> injector.fragmentModule.lifecycleScope
                index == 1 -> CameraNavigator(injector.fragmentModule.requireContext())
                index == 2 -> PresenterImpl(
                    userRepository = appComponent.sharedPreferences.get(),
                    aiSettingsRepository = appComponent.aiSettingsRepository.get(),
                    workerInfoProvider = appComponent.workerInfoProvider.get(),
                    deviceInfoRepository = appComponent.deviceInfoRepository.get(),
                    appDirectoryRepository = appComponent.appDirectoryRepository.get(),
                    deviceAuthService = appComponent.createDeviceAuthSource(),
                    appAuthKeyProvider = appComponent.appRepository.get()
                )
                else -> throw AssertionError(index)
            } as T
        }
    }

    /**
     * presenterProvider.get() is called four times, but because it is cached the view model, the
     * result action creator, the flag emitter and the event store all receive the same scope.
     */
    override fun inject(instance: CyleTixFragment) {
        instance.dispatchingAndroidInjector = appComponent.createDispatchingInjector()
        // preferencesVersionDataStore.get() is read twice, once for the data source and once for
        // the view model. memoUseCase4 and memoUseCase5 each get their own Dispatcher from
        // separate createPresenterFactory() calls.
        instance.cameraCaptureViewModel = CameraCaptureViewModel(
            fragmentModule = fragmentModule,
            eventLogger = AppComponent.eventLogger(appComponent),
            searchScopeStore = SearchScopeStore(
                appComponent.sharedPreferences.get()
            ),
            memoUseCase = presenterProvider.get(),
            dataSource = CaptureDataSource(
                cameraSettingsDataSource = appComponent.preferencesVersionDataStore.get(),
                captureRepositoryHolder = CaptureRepositoryHolder(
                    userStatusRepository = appComponent.userStatusRepository.get()
                ),
            ),
            memoUseCase2 = appComponent.cameraRepository.get(),
            viewModel = viewModelStoreProvider.get(),
            calculateContentRatioUseCase = CaptureSettingsReader(
                AppComponent.preferenceManager(appComponent)
            ),
            preferencesVersionDataStore = appComponent.preferencesVersionDataStore.get(),
            memoUseCase3 = com.google.crypto.tink.shaded.protobuf.i1_2(ListUtils(7)),
            memoUseCase4 = CameraCaptureActionCreator(
                presenterFactory = createPresenterFactory()
            ),
            memoUseCase5 = CaptureResultActionCreator(
                dispatcher = createPresenterFactory(),
                coroutineScope = presenterProvider.get()
            ),
            analytics = appComponent.createAnalytics()
        )
        instance.cameraNavigatorProvider = repositoryProvider.get()
        instance.soContainer = SoContainer()
        instance.featureFlags = AppComponent.featureFlags(appComponent)
        // The factory creates the CameraScreenFluxStore class with CameraScreenStoreConstructor as
        // creator. The Dispatcher and the scope key it uses are both tied to this fragment, and
        // key!! throws NullPointerException when the holder has no key.
        instance.cameraScreenFluxStore =
            FluxStore.Factory(
                createPresenterFactory(),
                ScopeHolder.Provider.getOrCreateForFragment(fragmentModule).key!!
            ).createForFragment(
                context = fragmentModule,
                clazz = CameraScreenFluxStore::class,
                creator = CameraScreenStoreConstructor
            )
        instance.cameraFlagEmitter = CameraFlagEmitter(
            dispatcher = createPresenterFactory(),
            coroutineScope = presenterProvider.get(),
        )
        instance.cameraEventStore = CameraEventStore(
            hasCameraPermissionUseCase = presenterProvider.get(),
            presenterFactory = createPresenterFactory(),
        )
        // Return value unused.
        AppComponent.intentFactory(appComponent)
    }

    /**
     * Each call builds a new Dispatcher from the shared API client and the fragment's scope key,
     * so two calls return two Dispatcher objects.
     */
    fun createPresenterFactory(): Dispatcher =
        Dispatcher(
            appComponent.apiClientProvider.get(),
            ScopeHolder.Provider.getOrCreateForFragment(fragmentModule).key!!
        )
}
