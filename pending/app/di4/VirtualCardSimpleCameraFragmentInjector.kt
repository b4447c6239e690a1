/*
 * Wires VirtualCardSimpleCameraFragment with a camera helper, a state reducer and one action
 * creator per camera state. Four fields hold VirtualCardCameraSwitchingProvider instances wrapped
 * in DoubleCheck. As a result, the NoaiFactory, the CameraStateReducer, the fragment's coroutine
 * scope and its Noai are each built or read once, on the first get(), and then shared across
 * inject. createDispatchers, by contrast, makes a new Dispatcher on every call from a fresh API
 * client and the fragment's screen instance scope, so each action creator and the reducer receive
 * their own.
 */
package app.di4

import app.capture.NoaiFactory
import app.ocr.CaptureSideLabelAnimator
import app.screen3.NonNullChecker
import virtualcard2.VirtualCardCameraRepository
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.noai.Noai
import app.location.ActivityCoroutineScope as AsyncScope
import dagger.android.AndroidInjector
import functions.IndexedFunction
import dagger.internal.DoubleCheck
import javax.inject.Provider
import screeninstance.Dispatcher
import screeninstance.ScreenInstance
import screeninstance.FluxStore as ScreenInstanceStore
import l10.CameraInitializeActionCreator
import l10.CameraStateDispatcher
import l10.CameraStateReducer
import l10.CameraStateStore
import l10.CameraStoreBinding
import l10.CameraStoreHolder
import l10.DeleteCapturedCardFilesAction
import l10.ShutterActionCreator

class VirtualCardSimpleCameraFragmentInjector(
    val component: AppComponent,
    val fragment: VirtualCardSimpleCameraFragment
) : AndroidInjector<Any> {
    /**
     * Id 0 calls requireActivity on the first get(), which throws IllegalStateException if the
     * fragment is not attached to an activity at that moment.
     */
    val cameraProvider: Provider<NoaiFactory> =
        DoubleCheck.provider(
            VirtualCardCameraSwitchingProvider<NoaiFactory>(this, 0)
        )
    val presenterProvider: Provider<CameraStateReducer> =
        DoubleCheck.provider(
            VirtualCardCameraSwitchingProvider<CameraStateReducer>(this, 1)
        )
    /**
     * AsyncScope is an import alias for ActivityCoroutineScope. The value is
     * fragment.fragmentScope, so the initialize, capture and delete creators all receive the same
     * cached scope.
     */
    val dispatcherProvider: Provider<AsyncScope> =
        DoubleCheck.provider(
            VirtualCardCameraSwitchingProvider<AsyncScope>(this, 2)
        )
    val noaiProvider: Provider<Noai> =
        DoubleCheck.provider(
            VirtualCardCameraSwitchingProvider<Noai>(this, 3)
        )

    override fun inject(instance: Any) {
        val target = instance as VirtualCardSimpleCameraFragment
        target.androidInjector = component.createDispatchingInjector()
        target.helper = cameraProvider.get()
        target.virtualCardCameraStateStore = presenterProvider.get()
        // Refers to CaptureSideLabelAnimator as an object; this is not a constructor call, so
        // nothing new is created here.
        target.service = CaptureSideLabelAnimator
        target.virtualCardCameraInitializeStateActionCreator =
            CameraInitializeActionCreator(
                createDispatchers(),
                dispatcherProvider.get(),
                component.meRepositoryProvider.get()
            )
        // noaiProvider is read here and again for the capture creator. Both values come from
        // fragment.noai through the same provider.
        target.virtualCardCameraReadyStateActionCreator =
            CameraStateDispatcher(
                createDispatchers(),
                noaiProvider.get()
            )
        target.virtualCardCameraOpenFailedStateActionCreator =
            CameraStoreBinding(
                createDispatchers()
            )
        target.virtualCardCameraCaptureStateActionCreator =
            ShutterActionCreator(
                createDispatchers(),
                dispatcherProvider.get(),
                noaiProvider.get(),
                VirtualCardCameraRepository(
                    component.ralmeTor.get(),
                    component.immediateOcrProcessor.get()
                ),
                com.google.crypto.tink.shaded.protobuf.i1_2(IndexedFunction(7)),
                ShutterActionCreator.CapturedTelvaViaFactory()
            )
        target.virtualCardCameraSideStateActionCreator =
            CameraStateStore(
                createDispatchers()
            )
        target.virtualCardCameraLanguageChangeStateActionCreator =
            CameraStoreHolder(
                createDispatchers()
            )
        target.deleteCapturedFrontImageActionCreator =
            DeleteCapturedCardFilesAction(
                createDispatchers(),
                dispatcherProvider.get()
            )
        target.navigator = AppComponent.contactDetailModuleRouter(component)
    }

    /**
     * Called once per action creator in inject and once more when the reducer is first built, so
     * seven creators plus the reducer each get a separate Dispatcher.
     */
    fun createDispatchers(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(scope)
        return Dispatcher(
            apiClient,
            scope
        )
    }

    class VirtualCardCameraSwitchingProvider<T>(
        val injector: VirtualCardSimpleCameraFragmentInjector,
        val id: Int
    ) :
        Provider<T> {

        /**
         * The cast to T is unchecked. Because each field above wraps one id in DoubleCheck, each
         * branch runs at most once per injector, and an unknown id throws AssertionError.
         */
        override fun get(): T {
            when (id) {
                0 -> return NoaiFactory(injector.fragment.requireActivity()) as T
                1 -> {
                    val dispatcher = injector.createDispatchers()
                    val scope = ScreenInstance.ofFragment(injector.fragment).scope
                    NonNullChecker.checkNotNull(scope)
                    // ScreenInstanceStore is an import alias for FluxStore here. The reducer store
                    // is created for the fragment from a new Dispatcher and the fragment's scope.
                    return ScreenInstanceStore.Factory(dispatcher, scope)
                        .createViewModelForFragment(
                            injector.fragment,
                            CameraStateReducer::class,
                            ::CameraStateReducer
                        ) as T
                }
                2 -> {
                    val fragmentScope = injector.fragment.fragmentScope
                    NonNullChecker.checkNotNull(fragmentScope)
                    return fragmentScope as T
                }
                3 -> {
                    val noai = injector.fragment.noai
                    NonNullChecker.checkNotNull(noai)
                    return noai as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
