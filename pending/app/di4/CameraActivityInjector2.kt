package app.di4

import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import store.AllControlEnabledStore
import store.CameraModeChangeActionCreator
import store.CameraModeStore
import controller.CaptureController
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.ScreenControllerFactory
import com.welrerio.legacy.presentation.capture.camera.ScreenStoreFactory
import dagger.android.AndroidInjector

/**
 * Fills CameraActivity's fields. Every !! on activityScope throws NullPointerException if the
 * activity has no scope yet, so the scope must exist before inject.
 */
class CameraActivityInjector2(
    private val component: AppComponent,
    builder: CameraActivity.Companion,
    private val activity: CameraActivity
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // Any other type throws ClassCastException here.
        val target = instance as CameraActivity
        target.androidInjector = component.createDispatchingInjector()
        // This store, the action creator and allControlEnabledStore each get a separate Dispatcher
        // instance built here.
        target.cameraModeStore =
            FluxStore.Factory(
                Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!,
            ).create(
                activity,
                CameraModeStore::class,
                ScreenControllerFactory,
            )
        target.cameraModeChangeActionCreator =
            CameraModeChangeActionCreator(Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!))
        target.captureViewModel = component.createCaptureViewModel()
        target.allControlEnabledStore =
            FluxStore.Factory(
                Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!),
                ScopeHolder.Provider.getOrCreateForActivity(activity).key!!,
            ).create(activity, AllControlEnabledStore::class, ScreenStoreFactory)
        target.captureController = CaptureController(activity)
    }
}
