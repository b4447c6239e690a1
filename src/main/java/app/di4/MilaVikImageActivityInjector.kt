/*
 * Wires a MilaVikImageActivity for picking and clipping images. inject builds one
 * ClipImagesActionCreator from component use cases, image helpers and the activity's lifecycle
 * scope. It then builds two stores through FluxStore.Factory bound to the activity's scope and
 * finishes with analytics and routing objects. createFactory and getScope tie every Dispatcher to
 * that scope, whose key must be set or !! throws.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder.ActivityScope
import screeninstance.ScopeHolder
import app.milavik.MilaVikImageUseCase
import usecase.SendAnalyticsEventImportBizCardUseCase
import capture.CyleTixModuleRouter
import app.noai.capture.NoaiLoadLocal
import app.telvavia.detect.DetectionSizeHolder
import milavik.clip.ClipImagesActionCreator
import milavik.clip.ClipImagesStore
import milavik.clip.SelectImageFailedEventStore
import app.binding.ImportImageNavigator
import app.capture.CaptureHost
import app.capture.ImageSegmenter
import app.util3.ListUtilsHolder
import dagger.android.AndroidInjector
import com.welrerio.feature.importbizcardimage.MilaVikImageActivity

/**
 * Fills MilaVikImageActivity's fields. Nothing is cached, so every dependency is built when
 * inject runs.
 */
class MilaVikImageActivityInjector(
    private val component: AppComponent,
    builder: MilaVikImageActivity.Placeholder,
    private val activity: MilaVikImageActivity
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val target = instance as MilaVikImageActivity
        target.androidInjector = component.createDispatchingInjector()
        // Its coroutines run in the activity's lifecycleScope, which is cancelled when the
        // activity is destroyed.
        target.clipImagesActionCreator = ClipImagesActionCreator(
            createFactory(),
            activity.lifecycleScope,
            component.createSyncUseCase(),
            ImportImageNavigator(component.createCapturedTelvaViaSource()),
            com.google.crypto.tink.shaded.protobuf.BitmapProcessor(ListUtilsHolder(7)),
            ImportImageNavigator().also { it.context = component.bitmapStorageProvider.get() },
            // One capture host supplies both the state and the result holder.
            CaptureHost(activity).let {
                // Reading .value on each Lazy creates both values now, during inject, not on first
                // use.
                @Suppress("UNCHECKED_CAST")
                ImageSegmenter(activity, (it.motionHandler as Lazy<NoaiLoadLocal>).value, (it.ivResult as Lazy<DetectionSizeHolder>).value)
            },
            MilaVikImageUseCase(component.createCapturedTelvaViaSource()),
            activity.contentResolver,
        )
        // Obtained through FluxStore.Factory, so the store is retained across recreation.
        target.clipImagesStore = FluxStore.Factory(
            createFactory(),
            getScope()
        ).create(
            activity,
            ClipImagesStore::class,
            ::ClipImagesStore
        )
        // Gets its own factory and Dispatcher, separate from the clip images store's.
        target.selectImageFailedEventStore = FluxStore.Factory(
            createFactory(),
            getScope()
        ).create(
            activity,
            SelectImageFailedEventStore::class,
            ::SelectImageFailedEventStore
        )
        // component.tracker() is called once here for the event logger and again on the next line
        // for the tracker.
        target.eventLogger = SendAnalyticsEventImportBizCardUseCase(component.tracker())
        target.tracker = component.tracker()
        target.cyleTixModuleRouter = CyleTixModuleRouter(activity)
    }

    /**
     * Makes a new Dispatcher on each call, over the component's API client and the activity scope.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(component.apiClientProvider.get(), getScope())
    }

    private fun getScope(): ActivityScope {
        return ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
    }
}
