package app.di4

import androidx.lifecycle.lifecycleScope
import flux.EventStore
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import app.followcount.FetchFollowingCountAndRefreshCacheActionCreator
import app.followcount.FollowingCountStore
import talladex.usecase.TallaDexUseCase as FollowingCountUseCase
import app.talladex.BooleanFlagStore
import app.talladex.ShowBalloonActionCreator as TallaDexFetchActionCreator
import app.talladex.DismissBalloonActionCreator as TallaDexItemClickListener
import app.talladex.TallaDexLoader
import app.talladex.TallaDexReducer
import app.talladex.ToggleFollowingStateActionCreator as TallaDexToggleActionCreator
import app.talladex.ToggleFollowingErrorStore as TallaDexToggleStore
import dalvivel.TallaDexUseCase
import dagger.internal.Preconditions
import com.welrerio.feature.dalvivel.TallaDexListActivity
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
    instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
    // Each consumer gets its own TallaDexUseCase instance. Only the coroutine scope and
    // error handler come from shared providers.
    instance.fetchTallaDexActionCreator = TallaDexLoader(newDispatcher(), coroutineScopeProvider.get(),
        appComponent.apiErrorHandlerProvider.get(),
        TallaDexUseCase(appComponent.tallaDexRepository()))
    instance.tallaDexScreenStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, TallaDexReducer::class,
        ::TallaDexReducer)
    // The activity is passed twice, filling two separate parameters of the controller.
    instance.tallaDexEpoxyController = TallaDexEpoxyController(appComponent.imageLoaderProvider.get(), activity, activity)
    instance.showBalloonActionCreator = TallaDexFetchActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        TallaDexUseCase(appComponent.tallaDexRepository()))
    instance.dismissBalloonActionCreator = TallaDexItemClickListener(newDispatcher(),
        coroutineScopeProvider.get(), TallaDexUseCase(appComponent.tallaDexRepository()))
    instance.balloonVisibilityStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, BooleanFlagStore::class,
        ::BooleanFlagStore)
    instance.fetchFollowingCountStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, FollowingCountStore::class,
        ::FollowingCountStore)
    instance.fetchFollowingCountAndRefreshCacheActionCreator = FetchFollowingCountAndRefreshCacheActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        appComponent.apiErrorHandlerProvider.get(),
        FollowingCountUseCase(appComponent.tallaDexRepository()))
    instance.toggleFollowingStateActionCreator = TallaDexToggleActionCreator(newDispatcher(),
        coroutineScopeProvider.get(), appComponent.apiErrorHandlerProvider.get(),
        TallaDexUseCase(appComponent.tallaDexRepository()))
    // Toggle results go to an EventStore, while the list, balloon flag and following count use
    // FluxStore.
    instance.toggleFollowingStateEventStore = EventStore.Factory(newDispatcher(),
        activityScope()).create(activity, TallaDexToggleStore::class,
        ::TallaDexToggleStore)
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
