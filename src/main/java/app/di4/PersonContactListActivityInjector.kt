/*
 * Wires PersonContactListActivity with a presenter, a contact fetch action creator, resolvers,
 * routing and two stores, all tied to the activity's screen instance scope. getDispatcherScope
 * looks up that scope and checks it, and createDispatchers pairs it with a fresh API client;
 * inject calls both for each store or creator. The person id comes through stringProvider, a
 * DoubleCheck-wrapped ContactListSwitchingProvider, so it is read from the activity's obvaTec
 * value once and then reused. ContactSelectionStore is made by FluxStore.Factory.createViewModel,
 * while ContactListViewModel goes through ViewModelProvider.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.screen3.NonNullChecker
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import app.contactlist.ContactListActionCreator
import app.contactlist.ContactListViewModel
import app.contactlist.ContactSelectionStore
import personcontact.list.PersonContactItemHolder
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import persondetail.contactlist.PersonContactListBinder
import persondetail.contactlist.PersonContactListContext
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstance
import screeninstance.ScopeHolder
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState

class PersonContactListActivityInjector constructor(
    val component: AppComponent,
    val contactListModule: PersonContactListActivity.IntentBuilder,
    val activity: PersonContactListActivity
) : AndroidInjector<Any> {
    /**
     * Reads the attendee's person id only when get() is called in inject, not when the injector is
     * constructed.
     */
    val stringProvider: Provider<String> =
        DoubleCheck.provider(
            ContactListSwitchingProvider<String>(this)
        )

    override fun inject(instance: Any) {
        val target = instance as PersonContactListActivity
        target.androidInjector = component.createDispatchingInjector()
        target.presenter =
            PersonContactListContext(
                activity,
                component.contactRepositoryProvider.get(),
                AppComponent.getActionDispatcher(component)
            )
        // The first stringProvider.get() reads the person id here; any later get() on this
        // injector returns the cached value.
        target.fetchPersonContactsActionCreator =
            ContactListActionCreator(
                createDispatchers(),
                stringProvider.get(),
                PersonContactListBinder(
                    component.createPersonContactsUseCase(),
                    component.portraitLoader.get()
                ),
                activity.lifecycleScope
            )
        // A second PersonContactListBinder, built with the memo use case; the one inside the fetch
        // action creator uses the person contacts use case instead.
        target.useCase =
            PersonContactListBinder(
                component.createMemoUseCase(),
                component.portraitLoader.get()
            )
        target.stringResolver =
            ReactionState.ReactionResolver(component.contextProvider.get())
        target.contactMessageThreadCountViewPropertyStringResolver =
            ContactMessageThreadCountViewProperty.ThreadCountStringResolver(
                component.contextProvider.get()
            )
        target.contactDetailModuleRouter = AppComponent.contactDetailModuleRouter(component)
        target.meRepository = component.meRepositoryProvider.get()
        // This store gets its own new Dispatcher and scope lookups, and its class and constructor
        // reference go to createViewModel together with the activity.
        target.personContactListNewMessageThreadCreatedStateStore =
            FluxStore.Factory(
                createDispatchers(),
                getDispatcherScope()
            )
                .createViewModel(
                    activity,
                    ContactSelectionStore::class,
                    ::ContactSelectionStore
                )
        // These factory arguments matter only when activity.viewModelStore holds no
        // ContactListViewModel yet. On recreation the stored one is returned and this
        // PersonContactItemHolder is ignored.
        val factory = ContactListViewModel.Factory(
            createDispatchers(),
            getDispatcherScope(),
            PersonContactItemHolder(
                ContactMessageThreadCountViewProperty.ThreadCountStringResolver(
                    component.contextProvider.get()
                )
            )
        )
        target.personContactListStore = ViewModelProvider(
            activity.viewModelStore,
            factory,
            activity.defaultViewModelCreationExtras
        )[ContactListViewModel::class]
    }

    class ContactListSwitchingProvider<T>(
        val injector: PersonContactListActivityInjector
    ) : Provider<T> {

        /**
         * The cast is unchecked and erased. If the person id is not a String, the failure surfaces
         * where stringProvider.get() is used.
         */
        override fun get(): T {
            // obvaTec.value is read when get() runs, not at construction, and its personId goes
            // through NonNullChecker before the cast.
            val personId = injector.activity.obvaTec.value.personId
            NonNullChecker.checkNotNull(personId)
            return personId as T
        }
    }

    fun createDispatchers(): Dispatcher {
        return Dispatcher(
            component.apiClientProvider.get(),
            getDispatcherScope()
        )
    }

    /**
     * Returns the activity's screen instance scope, which every Dispatcher and both store
     * factories in this injector use.
     */
    fun getDispatcherScope(): ScopeHolder.ActivityScope {
        val scope = ScreenInstance.ofActivity(activity).scope
        NonNullChecker.checkNotNull(scope)
        return scope
    }
}
