package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dispatch.MemoPresenter
import app.intent2.IntentFactoryImpl
import app.navigation.IntentFactory
import app.telvavia.editing.EditingState
import app.telvavia.flux.CreateTelvaViaActionCreator
import app.telvavia.flux.CreateTelvaViaCallbacks
import app.telvavia.flux.CreateTelvaViaStore
import app.telvavia.manualinput.ManualInputPresenter
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import dagger.android.AndroidInjector
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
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

/**
 * Fills the manual entry screen's fields: its presenter over the screen's editing state, the card registration
 * through the card use case, and the registration store kept in the screen's ViewModelStore.
 */
class ManualInputActivityInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val activity = instance as ManualInputActivity
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key!!
        activity.androidInjector = component.createDispatchingInjector()
        activity.tracker = component.actionDispatcherProvider.get()
        activity.presenter = ManualInputPresenter(EditingState(activity, component.contextProvider.get()), activity.inputType)
        activity.createTelvaViaActionCreator = CreateTelvaViaActionCreator(
            Dispatcher(component.apiClientProvider.get(), scope),
            activity.lifecycleScope,
            component.apiErrorHandlerProvider.get(),
            component.telvaViaUseCaseProvider.get(),
        )
        activity.manualInputUiStateAndEventStore = ViewModelProvider(
            activity.viewModelStore,
            CreateTelvaViaStore.CreateTelvaViaStoreFactory(Dispatcher(component.apiClientProvider.get(), scope), scope, CreateTelvaViaCallbacks()),
        )[CreateTelvaViaStore::class.java]
    }
}

/** Fills a captured card's detail: the captured cards it shows one of, the language picker's router, the tracker. */
class CapturedTelvaViaDetailActivityInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as CapturedTelvaViaDetailActivity).apply {
            androidInjector = component.createDispatchingInjector()
            captureViewModel = AppComponent.captureViewModel(component)
            intentFactory = IntentFactory(this)
            inputLanguageModuleRouter = IntentFactory(this)
            tracker = AppComponent.getActionDispatcher(component)
        }
    }
}

/** Fills the captured cards' memo screen: its presenter over the screen. */
class CapturedFenteLorActivityInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as CapturedFenteLorActivity).apply {
            androidInjector = component.createDispatchingInjector()
            presenter = MemoPresenter(this)
        }
    }
}
