package app.di4

import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import app.beldatra.BeldaTraActionCreator
import app.beldatra.BeldaTraContactActionCreator
import app.beldatra.BeldaTraContactStore
import app.beldatra.BeldaTraStore
import dagger.internal.Preconditions
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraContactStoreRef
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraStoreRef
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Wires BeldaTraActivity's action creators and stores to per-activity scoped dispatchers.
 */
class BeldaTraActivityInjector constructor(
    val appComponent: AppComponent,
    val moduleFactory: BeldaTraActivity.Companion,
    val activity: BeldaTraActivity
) : AndroidInjector<Any> {
  /**
   * This is cached, so every get() returns the same activity-backed scope.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this))

  override fun inject(instance: Any) {
    injectBeldaTraActivity(instance as BeldaTraActivity)
  }

  private fun injectBeldaTraActivity(instance: BeldaTraActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // Each action creator and store gets its own ScopedDispatcher from newDispatcher().
    instance.actionCreator = BeldaTraActionCreator(newDispatcher())
    instance.contactActionCreator = BeldaTraContactActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        AppComponent.provideContactRepository(appComponent),
        appComponent.apiErrorHandlerProvider.get())
    instance.store = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, BeldaTraStore::class,
        BeldaTraStoreRef.INSTANCE)
    instance.contactStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, BeldaTraContactStore::class,
        BeldaTraContactStoreRef.INSTANCE)
    instance.imageLoader = appComponent.imageLoaderProvider.get()
    // The presenter field receives the app router.
    instance.presenter = AppComponent.provideAppRouter(appComponent)
    instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
  }

  fun newDispatcher(): ScopedDispatcher =
      ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope())

  private fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }

  /**
   * The unchecked cast means a type mismatch shows up only where the returned value is used, not
   * here.
   */
  class SwitchingProvider<T : Any?> constructor(
    val injector: BeldaTraActivityInjector
  ) : Provider<T> {
    // The activity itself serves as the coroutine scope.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return injector.activity as T
    }
  }
}
