/*
 * Fills the fields of a LorbeRaUserListActivity from app-component providers and from the activity
 * itself. inject casts its argument and then sets the fields in this order: androidInjector,
 * action creator, store, epoxy controller, router and navigator. The dispatchers and the store are
 * bound to the scope that activityScope fetches or creates for the activity passed to the
 * constructor. The two DoubleCheck providers return that activity cast to the needed type, and
 * each is resolved once per injector.
 */
package app.di4

import app.lorbera.LorbeRaActionCreator
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import dagger.internal.Preconditions
import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState
import app.calendar.LorbeRaStore
import com.welrerio.feature.contactdetail.lorbera.LorbeRaStoreRef
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the fields of one LorbeRaUserListActivity, taking shared services from the app
 * component and tying dispatchers and stores to that activity's scope.
 */
class LorbeRaUserListActivityInjector constructor(
    val appComponent: AppComponent,
    val moduleFactory: LorbeRaUserListActivity.Companion,
    val activity: LorbeRaUserListActivity
) : AndroidInjector<Any> {
  /**
   * DoubleCheck memoises the value: the first get asks SwitchingProvider case 0, and every later
   * get returns that same object for the life of this injector.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this, 0))

  /**
   * Memoised the same way, through SwitchingProvider case 1.
   */
  val epoxyControllerProvider: Provider<LorbeRaUserListEpoxyController.Factory> =
      DoubleCheck.provider(SwitchingProvider<LorbeRaUserListEpoxyController.Factory>(this, 1))

  /**
   * Any argument that is not a LorbeRaUserListActivity throws ClassCastException. Fields are
   * written to the passed instance, but scopes and the store's owner come from the constructor's
   * activity.
   */
  override fun inject(instance: Any) {
    injectLorbeRaUserListActivity(instance as LorbeRaUserListActivity)
  }

  private fun injectLorbeRaUserListActivity(instance: LorbeRaUserListActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // Each ScopedDispatcher in this method is a new object, built over the apiClient provider and
    // this activity's scope.
    instance.actionCreator = LorbeRaActionCreator(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()), coroutineScopeProvider.get(), appComponent.apiErrorHandlerProvider.get(),
        appComponent.contactApiProvider.get())
    // The store is created for the constructor's activity. Its deletedUserState is set before the
    // store is assigned to the instance, so the activity only receives it with that holder in
    // place.
    val store = FluxStore.Factory(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()), activityScope()).create(activity,
        LorbeRaStore::class,
        LorbeRaStoreRef.INSTANCE)
    store.deletedUserState = LorbeRaDeletedUserState.ActivityHolder(activity)
    instance.store = store
    // The resources are looked up but not used here.
    appComponent.contextProvider.get().resources
    // The factory handed to the controller is the activity itself, through provider case 1.
    instance.epoxyController = LorbeRaUserListEpoxyController(epoxyControllerProvider.get())
    instance.legacyModuleRouter = AppComponent.legacyModuleRouter(appComponent)
    instance.navigator = AppComponent.provideNavigator(appComponent)
  }

  /**
   * Fetches or creates the scope holder for the activity and returns its key. checkNotNull throws
   * NullPointerException on a null key, so injection stops before anything is bound to a missing
   * scope.
   */
  private fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }

  class SwitchingProvider<T : Any?> constructor(
    val injector: LorbeRaUserListActivityInjector,
    val id: Int
  ) : Provider<T> {
    // The activity serves as both the coroutine scope and the epoxy controller factory.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Ids 0 and 1 both cast the same activity, and any other id throws AssertionError. The
      // unchecked cast is erased, so a type mismatch surfaces only where the value is used.
      return when (id) {
        0 -> injector.activity as T
        1 -> injector.activity as T
        else -> throw AssertionError(id)
      }
    }
  }
}
