/*
 * Fills a QRCodeScanFragment's fields with three action creators, two screen stores and the
 * tracker. Each dispatcher is a new Dispatcher built from the API client and the fragment's scope
 * key, which is read through getScopeHolder. The fragment's lifecycleScope is handed out through
 * one Dagger DoubleCheck provider, so the two action creators that take a scope share it. One
 * store is taken from the fragment's ViewModelStore under the default key, and the other is made
 * by FluxStore.Factory.createForFragment.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.ScopeHolder
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import screeninstance.FluxStore
import kotlinx.coroutines.CoroutineScope
import dagger.internal.DoubleCheck
import javax.inject.Provider
import takeinflux.AllControlEnabledActionCreator as BarcodeResultHandler
import takeinflux.InitializeShowMyQRCodeButtonActionCreator as QRCodeScanPresenter
import takeinflux.TakeInFromUrlStateAndEventStore as QRCodeScanViewModel
import takeinflux.TakeInFromUrlActionCreator
import takeinflux.ShowMyQRCodeButtonStateStore as TakeInFromUrlStore

/**
 * The activity parameter holds the fragment being injected. Its ViewModelStore, creation extras
 * and lifecycleScope are used below.
 */
class CameraActivityInjector(private val component: AppComponent, private val activity: QRCodeScanFragment) :
    AndroidInjector<QRCodeScanFragment> {

    override fun inject(instance: QRCodeScanFragment) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        val activityDispatcher = getActivityDispatcher()
        val applier = dispatcherProvider.get()
        val errorHandler = component.apiErrorHandlerProvider.get()
        // Each action creator gets the virtual card repository.
        val repository = component.virtualCardRepositoryProvider.get()
        instance.initializeShowMyQRCodeButtonActionCreator = QRCodeScanPresenter(activityDispatcher, applier, errorHandler, repository)
        val dispatcher = getActivityDispatcher()
        val scopeHolder = getScopeHolder()
        // This local shadows the property and refers to the same fragment.
        val activity = activity
        val modelClass = QRCodeScanViewModel::class
        // The initializer runs only when the store holds no QRCodeScanViewModel under the key. The
        // dispatcher and scopeHolder read here are used only for that first creation.
        val f = viewModelFactory { initializer { QRCodeScanViewModel(dispatcher, scopeHolder) } }
        val provider = ViewModelProvider(activity.viewModelStore, f, activity.defaultViewModelCreationExtras)
        val c = modelClass.java.kotlin
        val keyName = c.qualifiedName
        requireNotNull(keyName) { "Local and anonymous classes can not be ViewModels" }
        // The key has ViewModelProvider's default key prefix plus the class name, so it matches a
        // plain get for this class in the fragment's store.
        instance.takeInFromUrlStateAndEventStore = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName", c)
        val dispatcher1 = getActivityDispatcher()
        val applier1 = dispatcherProvider.get()
        val errorHandler1 = component.apiErrorHandlerProvider.get()
        val repository1 = component.virtualCardRepositoryProvider.get()
        instance.takeInFromUrlActionCreator = TakeInFromUrlActionCreator(dispatcher1, applier1, errorHandler1, repository1)
        instance.showMyQRCodeButtonStateStore = FluxStore.Factory(getActivityDispatcher(), getScopeHolder())
            .createForFragment(activity, TakeInFromUrlStore::class, ::TakeInFromUrlStore)
        instance.allControlEnabledActionCreator = BarcodeResultHandler(getActivityDispatcher())
        instance.tracker = component.analyticsTracker()
    }

    private fun getActivityDispatcher(): Dispatcher {
        val scopedApplier = component.apiClientProvider.get()
        val activityScope = getScopeHolder()
        return Dispatcher(scopedApplier, activityScope)
    }

    private fun getScopeHolder(): ScopeHolder.ActivityScope {
        // Reads the scope key through getOrCreateForFragment with the fragment. Dagger's check
        // throws NullPointerException if the key is null.
        val scope = ScopeHolder.Provider.getOrCreateForFragment(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return scope
    }

    private class CameraActivityProvider(private val injector: CameraActivityInjector) : Provider<CoroutineScope> {
        override fun get(): CoroutineScope {
            return injector.activity.lifecycleScope
        }
    }

    /**
     * DoubleCheck keeps the first lifecycleScope returned and gives that same object to every
     * later get.
     */
    private val dispatcherProvider: Provider<CoroutineScope> = DoubleCheck.provider(CameraActivityProvider(this))
}
