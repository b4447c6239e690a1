/*
 * Fills a BeldaTraActivity with action creators and stores for a contact-share menu and for
 * posting a message, plus an image loader, message thread intents, a toolbar helper and a tracker.
 * Every action creator and store gets a fresh ScopedDispatcher from newDispatcher, each bound to
 * the constructor activity's scope. The message repository is built on a Retrofit-created
 * MessageApi. The coroutine scope used for posting is the activity itself, memoised by a
 * DoubleCheck provider.
 */
package app.di4

import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import api.MessageApi
import app.data.repository.MessageRepository
import app.message.common.PostMessageActionCreator
import helper.ContactShareMenuToolbarHelper
import messageshare.ContactShareMenuActionCreator
import messageshare.ContactShareMenuStateStore
import messageshare.PostMessageStateStore
import messaging.MessageThreadIntents
import dagger.internal.Preconditions
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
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
   * DoubleCheck caches the cast activity after the first get.
   */
  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this))

  /**
   * Any argument that is not a BeldaTraActivity throws ClassCastException.
   */
  override fun inject(instance: Any) {
    injectBeldaTraActivity(instance as BeldaTraActivity)
  }

  private fun injectBeldaTraActivity(instance: BeldaTraActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.contactShareMenuActionCreator = ContactShareMenuActionCreator(newDispatcher())
    // A new MessageRepository and a new Retrofit MessageApi implementation are created on each
    // injection.
    instance.postMessageActionCreator = PostMessageActionCreator(newDispatcher(), coroutineScopeProvider.get(),
        MessageRepository(appComponent.retrofitProvider.get().create(MessageApi::class.java)),
        appComponent.apiErrorHandlerProvider.get())
    // Both stores are created against the constructor's activity, each from its class and
    // constructor reference.
    instance.menuStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, ContactShareMenuStateStore::class,
        ::ContactShareMenuStateStore)
    instance.postMessageStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).create(activity, PostMessageStateStore::class,
        ::PostMessageStateStore)
    instance.imageLoader = appComponent.imageLoaderProvider.get()
    // The message thread screen's intents, over the application context.
    instance.messageThreadIntents = MessageThreadIntents(appComponent.contextProvider.get())
    instance.toolbarHelper = ContactShareMenuToolbarHelper()
    instance.tracker = appComponent.tracker()
  }

  /**
   * Returns a new dispatcher on every call, over the API client provider and the activity scope.
   * One injection makes four of them.
   */
  fun newDispatcher(): ScopedDispatcher =
      ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope())

  /**
   * checkNotNull throws NullPointerException if the scope key is null.
   */
  private fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }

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
