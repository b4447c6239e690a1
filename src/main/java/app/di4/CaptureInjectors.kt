package app.di4

import app.intent2.IntentFactoryImpl
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import dagger.android.AndroidInjector
import tutorial.TutorialManager

/** Fills the camera permission screen's fields: the router to the tutorial and the camera, and the tutorial record. */
class HandleCameraPermissionAndTutorialActivityInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as HandleCameraPermissionAndTutorialActivity).apply {
            androidInjector = component.createDispatchingInjector()
            legacyModuleRouter = IntentFactoryImpl(this)
            tutorialManager = TutorialManager(this)
        }
    }
}

