package app.di4

import actioncreator.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import async.TaskScope
import com.welrerio.legacy.presentation.message.ContactShareActivity
import com.welrerio.legacy.presentation.message.DispatcherCtorAdapter
import com.welrerio.legacy.presentation.message.PresenterCtorAdapter
import dagger.android.AndroidInjector
import messaging.ContactShareMenuActionCreator
import messaging.ContactShareMenuStore
import messaging.MessageActionCreator
import messaging.PostMessageStore
import dagger.internal.Preconditions as ProvisionChecks
import dagger.internal.DoubleCheck as CachedProvider
import javax.inject.Provider as InstanceProvider

class ContactShareActivityInjector(
    val component: AppComponent,
    val activityModule: ContactShareActivity.Companion,
    val activity: ContactShareActivity,
) : AndroidInjector<ContactShareActivity> {

    class ContactShareActivityProvider<T>(
        val injector: ContactShareActivityInjector
    ) : InstanceProvider<T> {

        /**
         * Returns the activity itself. Because the cast is unchecked, the activity must really be
         * the T the caller declares, here a TaskScope.
         */
        override fun get(): T {
            val activity = injector.activity
            return activity as T
        }
    }

    val activityProvider: InstanceProvider<TaskScope> =
        CachedProvider.provider(ContactShareActivityProvider<TaskScope>(this))

    override fun inject(instance: ContactShareActivity) {
        instance.injector = component.createDispatchingInjector()
        // Each dispatcher() call builds a new Dispatcher. Both action creators and both stores
        // therefore get separate instances over the same activity scope.
        instance.contactShareMenuActionCreator = ContactShareMenuActionCreator(
            dispatcher()
        )
        instance.messageActionCreator = MessageActionCreator(
            dispatcher(),
            activityProvider.get(),
            component.contactRepository(),
            component.apiErrorHandlerProvider.get()
        )
        // The factory looks up and checks the activity scope again instead of reusing the one
        // inside dispatcher().
        val menuStoreDispatcher = dispatcher()
        val menuStoreScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(menuStoreScope)
        instance.contactShareMenuStateStore = FluxStore.Factory(menuStoreDispatcher, menuStoreScope)
            .createForActivity(activity, ContactShareMenuStore::class, DispatcherCtorAdapter)
        val postMessageDispatcher = dispatcher()
        val postMessageScope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(postMessageScope)
        instance.postMessageStateStore = FluxStore.Factory(postMessageDispatcher, postMessageScope)
            .createForActivity(activity, PostMessageStore::class, PresenterCtorAdapter)
        instance.navigator = component.legacyNavigator()
        instance.tracker = component.tracker()
    }

    /**
     * Every call repeats the scope lookup and the check.
     */
    fun dispatcher(): Dispatcher {
        val apiClient = component.apiClientProvider.get()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        ProvisionChecks.checkNotNullFromProvides(scope)
        return Dispatcher(apiClient, scope)
    }

}
