/*
 * Assembles a CyleTixFragment's collaborators by hand from the app component, after the fragment
 * is attached. One preferences instance backs the search scope store and one camera settings
 * source. That same source object is passed to the view model in two slots and to its settings
 * state holder, so they all read and write the same settings. The fragment's screen instance is
 * looked up once and shared by the guide text store's factory and both guide text action creators,
 * so their actions reach that store.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.camera.CameraCaptureViewModel
import app.camera.CameraSettingStateHolder
import app.camera.CaptureMetrics
import app.camera.CyleTixFragment
import app.camera.ManualSettableFrontSideFinder
import app.camera.ScreenInstanceFactory2
import app.camera.SearchScopeStore
import app.capture.NoaiFactory
import app.navigation.IntentFactory
import app.ocr.CaptureSideLabelAnimator
import com.google.crypto.tink.shaded.protobuf.BitmapProcessor
import dagger.android.AndroidInjector
import data.local.CameraSettingsLocalDataSource
import ecard.takein.ChangeInitialGuideTextStateActionCreator
import ecard.takein.ChangeLightCheckGuideTextStateActionCreator
import ecard.takein.GuideTextStateStore
import holder.DetectionModeHolder
import holder.GuideTextViewPropertyStore
import holder.ShutterStateHolder
import scan.detection.DetectionMode
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import settings.CameraConfig
import tutorial.TutorialManager

/**
 * Fills the camera's card page: its view model over the captured cards the capture screens share, the camera
 * settings kept in the app's preferences, the detector factory, and the guide text store of the page.
 */
class CyleTixFragmentInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val fragment = instance as CyleTixFragment
        // requireContext throws if the fragment is not attached, so inject must run after attach.
        val context = fragment.requireContext()
        // The key is asserted non-null; a null key throws here rather than later inside a
        // Dispatcher.
        val scope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key!!
        val preferences = component.defaultPreferencesProvider.get()
        val cameraSettings = CameraSettingsLocalDataSource(preferences)
        fragment.viewModel = CameraCaptureViewModel(
            fragment,
            component.createCaptureViewModel(),
            SearchScopeStore(preferences),
            fragment.lifecycleScope,
            CameraSettingStateHolder(cameraSettings, ManualSettableFrontSideFinder(component.createCapturedTelvaViaSource())),
            component.bitmapStorageProvider.get(),
            NoaiFactory(context),
            CaptureMetrics(),
            cameraSettings,
            BitmapProcessor { it },
            CameraConfig(),
            cameraSettings,
            component.createSyncUseCase(),
        )
        // Assigned without construction, so every fragment gets the same animator instance.
        fragment.sideLabelAnimator = CaptureSideLabelAnimator
        fragment.inputLanguageModuleRouter = IntentFactory(context)
        fragment.cyleTixGuideTextViewPropertyStore = GuideTextViewPropertyStore(
            FluxStore.Factory(Dispatcher(component.apiClientProvider.get(), scope), scope)
                .createViewModelForFragment(fragment, GuideTextStateStore::class) { d, id -> ScreenInstanceFactory2.INSTANCE(d, id) as GuideTextStateStore },
        )
        fragment.shutterStateHolder = ShutterStateHolder()
        // Each injected fragment starts detecting in MULTIPLE mode.
        fragment.detectionModeHolder = DetectionModeHolder(DetectionMode.MULTIPLE)
        fragment.tutorialManager = TutorialManager(context)
        // Each action creator gets its own Dispatcher, but over the same bus and screen instance.
        // Each also runs on the fragment's lifecycle scope, so its work is cancelled when the
        // fragment is destroyed.
        fragment.changeLightCheckGuideTextStateActionCreator =
            ChangeLightCheckGuideTextStateActionCreator(Dispatcher(component.apiClientProvider.get(), scope), fragment.lifecycleScope)
        fragment.changeInitialGuideTextStateActionCreator =
            ChangeInitialGuideTextStateActionCreator(Dispatcher(component.apiClientProvider.get(), scope), fragment.lifecycleScope)
    }
}
