/*
 * Injects VirtualCardMainActivity with a tracker, three action creators and four activity-owned
 * flux stores. Every dispatcher comes from createNewDispatcher, which pairs a fresh API client
 * lookup with the activity's scope key. Each call constructs a new Dispatcher, so none of these
 * objects shares one. The action creators also run on the activity's lifecycleScope.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import virtualcard.dradenor.flux.DradeNorActionHandler
import virtualcard.dradenor.flux.InitializeDradeNorActionCreator
import virtualcard.dradenor.flux.DradeNorDeleteStoredParamActionCreator as DradeNorDeleteStoreFactory
import virtualcard.dradenor.flux.DradeNorResultStore
import app.virtualcard.sendback.StartDestinationStore
import virtualcard.dradenor.flux.DradeNorStore
import virtualcard.dradenor.flux.DradeNorUrlReFetchActionCreator
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import dagger.android.AndroidInjector

class VirtualCardMainActivityInjector(
    val appComponent: AppComponent,
    placeHolder: VirtualCardMainActivity.Companion,
    val activity: VirtualCardMainActivity,
) : AndroidInjector<Any> {

  override fun inject(instance: Any) {
    // The cast throws ClassCastException for any other type. The activity field, not instance, is
    // used below.
    instance as VirtualCardMainActivity
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.tracker = AppComponent.getActionDispatcher(appComponent)
    val handlerDispatcher = createNewDispatcher()
    // Each store does its own scope lookup, although createNewDispatcher looks the key up too.
    // checkNotNullFromProvides throws NullPointerException if the key is null.
    val handlerScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(handlerScope)
    // The activity is the owner passed to create, as it is for the other three stores.
    instance.dradeNorEventStore =
        FluxStore.Factory(handlerDispatcher, handlerScope)
            .create(activity, DradeNorActionHandler::class, ::DradeNorActionHandler)
    // 初期化用のActionCreator
    instance.initializeDradeNorActionCreator =
        InitializeDradeNorActionCreator(
            createNewDispatcher(),
            activity.lifecycleScope,
            AppComponent.useCase(appComponent),
            appComponent.virtualCardRepositoryProvider.get(),
        )
    // Unlike the initialization and delete creators, this creator also takes the API error
    // handler.
    instance.dradeNorUrlReFetchActionCreator =
        DradeNorUrlReFetchActionCreator(
            appComponent.apiErrorHandlerProvider.get(),
            createNewDispatcher(),
            activity.lifecycleScope,
            AppComponent.useCase(appComponent),
            appComponent.virtualCardRepositoryProvider.get(),
        )
    // This creator is built from a dispatcher, the lifecycle scope and the use case alone.
    instance.dradeNorDeleteStoredParamActionCreator =
        DradeNorDeleteStoreFactory(
            createNewDispatcher(),
            activity.lifecycleScope,
            AppComponent.useCase(appComponent),
        )
    val resultDispatcher = createNewDispatcher()
    val resultScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(resultScope)
    instance.dradeNorUrlReFetchStore =
        FluxStore.Factory(resultDispatcher, resultScope)
            .create(activity, DradeNorResultStore::class, ::DradeNorResultStore)
    val entryDispatcher = createNewDispatcher()
    val entryScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(entryScope)
    instance.dradeNorStateStore =
        FluxStore.Factory(entryDispatcher, entryScope)
            .create(activity, DradeNorStore::class, ::DradeNorStore)
    val stateDispatcher = createNewDispatcher()
    val stateScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(stateScope)
    instance.startDestinationStateStore =
        FluxStore.Factory(stateDispatcher, stateScope)
            .create(activity, StartDestinationStore::class, ::StartDestinationStore)
  }

  /**
   * inject calls this seven times, once per dispatcher. Each call gets a client from
   * apiClientProvider and throws NullPointerException if the activity's scope key is null.
   */
  fun createNewDispatcher(): Dispatcher {
    val client = appComponent.apiClientProvider.get()
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNullFromProvides(scope)
    return Dispatcher(client, scope)
  }
}
