package app.di4

import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import dagger.internal.Preconditions
import app.virtualcard.InitialLoadingActionCreator
import app.virtualcard.InitialLoadingState
import com.welrerio.feature.virtualcard.InitialLoadingFragment
import com.welrerio.feature.virtualcard.InitialLoadingStateRef
import dagger.android.AndroidInjector

/**
 * moduleFactory is accepted but not stored as a property.
 */
class InitialLoadingFragmentInjector constructor(
    val appComponent: AppComponent,
    moduleFactory: InitialLoadingFragment.ModuleFactory,
    val fragment: InitialLoadingFragment
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    injectInitialLoadingFragment(instance as InitialLoadingFragment)
  }

  private fun injectInitialLoadingFragment(instance: InitialLoadingFragment): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // args are read during injection, so the fragment's arguments must already be set when inject
    // runs.
    instance.actionCreator = InitialLoadingActionCreator(appComponent.apiErrorHandlerProvider.get(),
        ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope()), fragment,
        appComponent.startDestinationProvider.get(), fragment.args.value.source)
    // The store is created for the host activity rather than the fragment. requireActivity()
    // throws if the fragment is not attached yet.
    instance.initializeStateStore = FluxStore.Factory(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()), activityScope()).create(fragment.requireActivity(),
        InitialLoadingState::class,
        InitialLoadingStateRef.INSTANCE)
  }

  fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(fragment.requireActivity()).key
    Preconditions.checkNotNull(scope)
    return scope
  }
}
