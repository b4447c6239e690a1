package app.di4

import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import dagger.internal.Preconditions
import app.virtualcard.sendback.InitializeStartDestinationActionCreator as InitialLoadingActionCreator
import app.virtualcard.sendback.StartDestinationStore as InitialLoadingState
import app.ui2.InitialLoadingFragmentArgs
import com.welrerio.feature.virtualcard.InitialLoadingFragment
import dagger.android.AndroidInjector

/**
 * moduleFactory is accepted but not stored as a property.
 */
class InitialLoadingFragmentInjector constructor(
    val appComponent: AppComponent,
    moduleFactory: InitialLoadingFragment.Companion,
    val fragment: InitialLoadingFragment
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    injectInitialLoadingFragment(instance as InitialLoadingFragment)
  }

  private fun injectInitialLoadingFragment(instance: InitialLoadingFragment): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // args are read during injection, so the fragment's arguments must already be set when inject
    // runs.
    instance.initializeActionCreator = InitialLoadingActionCreator(appComponent.apiErrorHandlerProvider.get(),
        ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope()), fragment,
        appComponent.virtualCardRepositoryProvider.get(),
        InitialLoadingFragmentArgs.fromBundle(fragment.requireArguments()).source)
    // The store is created for the host activity rather than the fragment. requireActivity()
    // throws if the fragment is not attached yet.
    instance.initializeStateStore = FluxStore.Factory(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()), activityScope()).create(fragment.requireActivity(),
        InitialLoadingState::class,
        ::InitialLoadingState)
  }

  fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
    Preconditions.checkNotNull(scope)
    return scope
  }
}
