/*
 * Injects a ValraTecFragment with two stores, a dialog handler and a tracker. The fragment-level
 * store and the action creator use the fragment's screen instance. screenStore is instead created
 * with the host activity as owner and the activity's screen instance, obtained through
 * activityHandle. The fragment's handle is looked up three times and the activity's twice, each
 * followed by a null check.
 */
package app.di4

import dagger.internal.Preconditions
import repository.DigitizeOptions as DigitizationUseCase
import api.VirtualCardApi
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import dagger.android.AndroidInjector
import app.virtualcard.digitize.DigitizeAsVirtualCardCandidateActionCreator as DigitizationConfirmActions
import app.virtualcard.digitize.DigitizeAsVirtualCardCandidateStore as DigitizationConfirmStore
import virtualcard.dradenor.flux.DradeNorStore as RegistrationFlowStore
import screeninstance.Dispatcher as ScreenContext
import screeninstance.ScopeHolder.Provider as ScreenRegistry
import screeninstance.FluxStore.Factory as StoreFactory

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
        val handle = ScreenRegistry.getOrCreateForFragment(screen).key
        Preconditions.checkNotNullFromProvides(handle)
        val screenContext = ScreenContext(dispatcher, handle)
        val storeHandle = ScreenRegistry.getOrCreateForFragment(screen).key
        Preconditions.checkNotNullFromProvides(storeHandle)
        val creator = StoreFactory(screenContext, storeHandle)
        // createForFragment takes the fragment as owner and the constructor reference as the way
        // to build DigitizationConfirmStore.
        target.store = creator.createForFragment(
            screen,
            DigitizationConfirmStore::class,
            ::DigitizationConfirmStore
        )
        val sharedDispatcher = appComponent.apiClientProvider.get()
        val sharedContextHandle = activityHandle()
        val sharedContext = ScreenContext(sharedDispatcher, sharedContextHandle)
        val sharedStoreHandle = activityHandle()
        val sharedCreator = StoreFactory(sharedContext, sharedStoreHandle)
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // inject and activityHandle must run after the fragment is attached.
        val hostActivity = screen.requireActivity()
        target.screenStore = sharedCreator.create(
            hostActivity,
            RegistrationFlowStore::class,
            ::RegistrationFlowStore
        )
        val errorHandler = appComponent.apiErrorHandlerProvider.get()
        val actionsDispatcher = appComponent.apiClientProvider.get()
        val actionsHandle = ScreenRegistry.getOrCreateForFragment(screen).key
        Preconditions.checkNotNullFromProvides(actionsHandle)
        val actionsContext = ScreenContext(actionsDispatcher, actionsHandle)
        val repository = appComponent.virtualCardRepositoryProvider.get()
        // The use case wraps a new VirtualCardApi created from the shared Retrofit.
        val useCase = DigitizationUseCase(appComponent.retrofitProvider.get().create(VirtualCardApi::class.java))
        val featureFlags = AppComponent.useCase(appComponent)
        target.dialogHandler = DigitizationConfirmActions(errorHandler, actionsContext, screen, repository, useCase, featureFlags)
        target.tracker = AppComponent.getActionDispatcher(appComponent)
    }

    /**
     * Looks up the host activity's screen instance key on each call; a null key throws
     * NullPointerException through checkNotNullFromProvides.
     */
    fun activityHandle(): screeninstance.ScopeHolder.ActivityScope {
        val hostActivity = fragment.requireActivity()
        val handle = ScreenRegistry.getOrCreateForActivity(hostActivity).key
        Preconditions.checkNotNullFromProvides(handle)
        return handle
    }
}
