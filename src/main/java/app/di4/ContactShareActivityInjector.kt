/*
 * Sets up the contact share activity's action creators, two state stores, navigation intents and
 * message repository in inject. Every Dispatcher comes from dispatcher(), keyed by the activity's
 * scope, and each store's factory gets its own dispatcher and scope lookup. The activity itself
 * serves as the CoroutineScope for the message action creator, reached through a memoized
 * provider.
 */
package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import com.welrerio.legacy.presentation.message.ContactShareActivity
import com.welrerio.legacy.presentation.message.DispatcherCtorAdapter
import dagger.android.AndroidInjector
import messaging.ContactShareMenuActionCreator
import messaging.ContactShareMenuStateStore
import messaging.MessageActionCreator
import messaging.MessageThreadIntents
import messaging.PostMessageStateStore
import api.MessageApi
import app.data.repository.MessageRepository
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import javax.inject.Provider

class ContactShareActivityInjector(
    val component: AppComponent,
    val activityModule: ContactShareActivity.Companion,
    val activity: ContactShareActivity,
) : AndroidInjector<ContactShareActivity> {

    /**
     * Exposes the injector's activity through the Provider interface, so it can be wrapped by
     * DoubleCheck.
     */
    class ContactShareActivityProvider<T>(
        val injector: ContactShareActivityInjector
    ) : Provider<T> {

        /**
         * Returns the activity itself. Because the cast is unchecked, the activity must really be
         * the T the caller declares, here a CoroutineScope.
         */
        override fun get(): T {
            val activity = injector.activity
            return activity as T
        }
    }

    /**
     * DoubleCheck keeps the first result, so every get returns the same activity for the life of
     * this injector.
     */
    val activityProvider: Provider<CoroutineScope> =
        DoubleCheck.provider(ContactShareActivityProvider<CoroutineScope>(this))

    /**
     * Each of the two action creators receives its own Dispatcher from a separate dispatcher()
     * call.
     */
    override fun inject(instance: ContactShareActivity) {
        instance.androidInjector = component.createDispatchingInjector()
        instance.contactShareMenuActionCreator = ContactShareMenuActionCreator(
            dispatcher()
        )
        // This action creator gets its own MessageRepository, built from a Retrofit MessageApi
        // service created on the spot.
        instance.messageActionCreator = MessageActionCreator(
            dispatcher(),
            activityProvider.get(),
            MessageRepository(component.retrofitProvider.get().create(MessageApi::class.java)),
            component.apiErrorHandlerProvider.get()
        )
        // The menu store's factory pairs a new dispatcher with a fresh scope key lookup;
        // DispatcherCtorAdapter is the creator the factory can use to build the store.
        val menuStoreDispatcher = dispatcher()
        val menuStoreScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(menuStoreScope)
        instance.contactShareMenuStateStore = FluxStore.Factory(menuStoreDispatcher, menuStoreScope)
            .createForActivity(activity, ContactShareMenuStateStore::class, DispatcherCtorAdapter)
        // Repeats the same steps for the post-message store, passing the store's constructor
        // reference as its creator.
        val postMessageDispatcher = dispatcher()
        val postMessageScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(postMessageScope)
        instance.postMessageStateStore = FluxStore.Factory(postMessageDispatcher, postMessageScope)
            .createForActivity(activity, PostMessageStateStore::class, ::PostMessageStateStore)
        // The message thread screen's intents, over the application context.
        instance.navigator = MessageThreadIntents(component.contextProvider.get())
        // A second repository with a second Retrofit service proxy, separate from the one held by
        // the message action creator.
        instance.messageRepository = MessageRepository(component.retrofitProvider.get().create(MessageApi::class.java))
        instance.tracker = component.tracker()
    }

    /**
     * Returns a new Dispatcher on every call; a null scope key makes the Dagger check throw.
     */
    fun dispatcher(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

}
