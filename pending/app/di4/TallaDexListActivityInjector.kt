package app.di4

import androidx.lifecycle.lifecycleScope
import flux.EventStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import app.followcount.FetchFollowingCountAndRefreshCacheActionCreator
import app.followcount.FollowingCountStore
import app.followcount.usecase.FollowingCountUseCase
import app.talladex.BooleanFlagStore
import app.talladex.TallaDexFetchActionCreator
import app.talladex.TallaDexItemClickListener
import app.talladex.TallaDexLoader
import app.talladex.TallaDexReducer
import app.talladex.TallaDexToggleActionCreator
import app.talladex.TallaDexToggleStore
import app.talladex.usecase.TallaDexUseCase
import dagger.internal.Preconditions
import com.welrerio.feature.dalvivel.BooleanFlagStoreRef
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.dalvivel.TallaDexReducerRef
import com.welrerio.feature.dalvivel.TallaDexToggleStoreRef
import com.welrerio.feature.dalvivel.FollowingCountStoreRef
import com.welrerio.feature.dalvivel.list.TallaDexEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds this activity's loader, stores and action creators. All of them dispatch through the
 * component's dispatcher, scoped to this activity.
 */
class TallaDexListActivityInjector constructor(
    val appComponent: AppComponent,
    val moduleFactory: TallaDexListActivity.Companion,
    val activity: TallaDexListActivity
) : AndroidInjector<Any> {
  /**
   * This is cached, so the loader and every action creator share the single lifecycleScope of this
   * activity.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this))

  override fun inject(instance: Any) {
    injectTallaDexListActivity(instance as TallaDexListActivity)
  }

  private fun injectTallaDexListActivity(instance: TallaDexListActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.navigator = AppComponent.provideNavigator(appComponent)
    // Each consumer gets its own TallaDexUseCase instance. Only the coroutine scope and
    // error handler come from shared providers.
    instance.loader = TallaDexLoader(newDispatcher(), coroutineScopeProvider.get(),
        appComponent.apiErrorHandlerProvider.get(),
        TallaDexUseCase(AppComponent.provideFollowingApi(appComponent)))
    instance.reducerStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, TallaDexReducer::class,
        TallaDexReducerRef.INSTANCE)
    // The activity is passed twice, filling two separate parameters of the controller.
    instance.epoxyController = TallaDexEpoxyController(appComponent.imageLoaderProvider.get(), activity, activity)
    instance.fetchActionCreator = TallaDexFetchActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        TallaDexUseCase(AppComponent.provideFollowingApi(appComponent)))
    instance.clickListenerStore = TallaDexItemClickListener(newDispatcher(),
        coroutineScopeProvider.get(), TallaDexUseCase(AppComponent.provideFollowingApi(appComponent)))
    instance.balloonVisibilityStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, BooleanFlagStore::class,
        BooleanFlagStoreRef.INSTANCE)
    instance.fetchFollowingCountStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, FollowingCountStore::class,
        FollowingCountStoreRef.INSTANCE)
    instance.fetchFollowingCountAndRefreshCacheActionCreator = FetchFollowingCountAndRefreshCacheActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        appComponent.apiErrorHandlerProvider.get(),
        FollowingCountUseCase(AppComponent.provideFollowingApi(appComponent)))
    instance.toggleFollowingStateActionCreator = TallaDexToggleActionCreator(newDispatcher(),
        coroutineScopeProvider.get(), appComponent.apiErrorHandlerProvider.get(),
        TallaDexUseCase(AppComponent.provideFollowingApi(appComponent)))
    // Toggle results go to an EventStore, while the list, balloon flag and following count use
    // FluxStore.
    instance.toggleFollowingStateEventStore = EventStore.Factory(newDispatcher(),
        activityScope()).create(activity, TallaDexToggleStore::class,
        TallaDexToggleStoreRef.INSTANCE)
  }

  /**
   * Each call wraps the component's dispatcher in a new ScopedDispatcher, so no two consumers
   * share a wrapper. All of them are still bound to the same activity scope.
   */
  fun newDispatcher(): ScopedDispatcher =
      ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope())

  fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }

  /**
   * There is no id, because this injector provides only the coroutine scope. It is the activity's
   * lifecycleScope, so launched work is cancelled when the activity is destroyed.
   */
  class SwitchingProvider<T : Any?> constructor(
    val injector: TallaDexListActivityInjector
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return injector.activity.lifecycleScope as T
    }
  }
}
