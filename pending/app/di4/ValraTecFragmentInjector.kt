package app.di4

import dagger.internal.Preconditions as ProvidedChecks
import card.DigitizationUseCase
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ConfirmStoreInitializer
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import com.welrerio.feature.virtualcard.registration.digitization.confirm.RegistrationFlowStoreInitializer
import dagger.android.AndroidInjector
import digitization.DigitizationConfirmActions
import digitization.DigitizationConfirmStore
import registration.RegistrationFlowStore
import screen.ScreenContext
import screen.ScreenRegistry
import screen.StoreFactory

/**
 * Stores come from two scopes. The confirm store is tied to this fragment, and the registration
 * flow store to its host activity.
 */
class ValraTecFragmentInjector(
    val component: AppComponent,
    builder: ValraTecFragment.Companion,
    val fragment: ValraTecFragment
) : AndroidInjector<Any?> {

    override fun inject(o: Any?) {
        val target = o as ValraTecFragment
        val appComponent = component
        target.androidInjector = appComponent.dispatchingAndroidInjector()
        val dispatcher = appComponent.apiClientProvider.get()
        val screen = fragment
        val handle = ScreenRegistry.forFragment(screen).handle
        ProvidedChecks.checkNotNullFromProvides(handle)
        val screenContext = ScreenContext(dispatcher, handle)
        val storeHandle = ScreenRegistry.forFragment(screen).handle
        ProvidedChecks.checkNotNullFromProvides(storeHandle)
        val creator = StoreFactory.Creator(screenContext, storeHandle)
        // createForFragment ties this store to the fragment itself.
        target.store = creator.createForFragment(
            screen,
            DigitizationConfirmStore::class,
            ConfirmStoreInitializer.INSTANCE
        )
        // From here the context and handle come from the host activity, so the registration flow
        // store is created against the activity rather than the fragment.
        val sharedDispatcher = appComponent.apiClientProvider.get()
        val sharedContextHandle = activityHandle()
        val sharedContext = ScreenContext(sharedDispatcher, sharedContextHandle)
        val sharedStoreHandle = activityHandle()
        val sharedCreator = StoreFactory.Creator(sharedContext, sharedStoreHandle)
        // requireActivity throws IllegalStateException if the fragment is not attached, so inject
        // must run while it is attached.
        val hostActivity = screen.requireActivity()
        target.registrationStore = sharedCreator.create(
            hostActivity,
            RegistrationFlowStore::class,
            RegistrationFlowStoreInitializer.INSTANCE
        )
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        val actionsDispatcher = appComponent.apiClientProvider.get()
        // The actions get a context of their own, built from a freshly looked-up fragment handle.
        val actionsHandle = ScreenRegistry.forFragment(screen).handle
        ProvidedChecks.checkNotNullFromProvides(actionsHandle)
        val actionsContext = ScreenContext(actionsDispatcher, actionsHandle)
        val repository = appComponent.virtualCardRepositoryProvider.get()
        val useCase = DigitizationUseCase(appComponent.digitizationClientProvider.get())
        val featureFlags = AppComponent.featureFlags(appComponent)
        target.actions = DigitizationConfirmActions(errorHandler, actionsContext, screen, repository, useCase, featureFlags)
        target.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * This also throws if the fragment is detached. The handle is checked before it is returned.
     */
    fun activityHandle(): ScreenRegistry.Handle {
        val hostActivity = fragment.requireActivity()
        val handle = ScreenRegistry.forActivity(hostActivity).handle
        ProvidedChecks.checkNotNullFromProvides(handle)
        return handle
    }
}
