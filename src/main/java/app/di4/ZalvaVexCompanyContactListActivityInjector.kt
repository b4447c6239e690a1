/*
 * Wires a ZalvaVexCompanyContactListActivity with a contact list view model, a fetch state store,
 * an action creator, a navigation delegate, an epoxy controller, module routers, a sync use case
 * and a tracker. The view model factory and the contact list listener come from one id-switched
 * provider class, and each is cached through DoubleCheck. Dispatchers and stores built here use
 * the activity's scope key from ScopeHolder.
 */
package app.di4

import androidx.lifecycle.ViewModelProvider
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ContactListFetchStateStore
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactFactory
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListViewModel
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.FollowingCompanyContactListActionCreator
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ListItemFactories
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.epoxy.ZalvaVexCompanyContactListEpoxyController
import app.contacts.ui.ContactListDelegate
import app.contacts.ui.ContactListListener
import app.contacts.ui.ToolbarInsetsListener
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.Preconditions
import javax.inject.Provider
import app.model.company.MelviLixContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState

class ZalvaVexCompanyContactListActivityInjector constructor(
  val component: AppComponent,
  val factory: ZalvaVexCompanyContactListActivity.Companion,
  val activity: ZalvaVexCompanyContactListActivity
) : AndroidInjector<Any> {
  /**
   * Id 0 builds the factory once. ViewModelProvider uses it only when the activity holds no
   * ZalvaVexCompanyContactListViewModel yet; otherwise the existing view model is returned.
   */
  val viewModelFactoryProvider: Provider<ZalvaVexCompanyContactListViewModel.Factory> =
      DoubleCheck.provider(ZalvaVexCompanyContactListProvider<ZalvaVexCompanyContactListViewModel.Factory>(0))

  val contactListListenerProvider: Provider<ContactListListener> =
      DoubleCheck.provider(ZalvaVexCompanyContactListProvider<ContactListListener>(1))

  override fun inject(instance: Any) {
    val binding = instance as ZalvaVexCompanyContactListActivity
    binding.androidInjector = component.createDispatchingInjector()
    binding.contactListStore = ViewModelProvider(activity,
        viewModelFactoryProvider.get()).get(ZalvaVexCompanyContactListViewModel::class.java)
    binding.fetchStateStore = FluxStore.Factory(createDispatcher(), createScope())
        .create(activity, ContactListFetchStateStore::class,
        ZalvaVexCompanyContactFactory)
    // The ToolbarInsetsListener has its contactRepository set in apply before the action creator
    // is constructed, so it arrives already holding the repository.
    binding.actionCreator =
      FollowingCompanyContactListActionCreator(
        component.apiErrorHandlerProvider.get(), createDispatcher(), activity,
          component.createDeviceAuthSource(),
          ToolbarInsetsListener().apply { contactRepository = component.contactRepositoryProvider.get() })
    binding.navigator = ContactListDelegate(createDispatcher())
    binding.epoxyController = ZalvaVexCompanyContactListEpoxyController(
        component.presenterProvider.get(), contactListListenerProvider.get())
    binding.tracker = AppComponent.getActionDispatcher(component)
    binding.contactDetailModuleRouter = AppComponent.contactDetailModuleRouter(component)
    binding.meRepository = component.createSyncUseCase()
    // initializeAppCache runs on every inject call, after meRepository is set and before the
    // company detail router is assigned.
    AppComponent.initializeAppCache(component)
    binding.companyDetailModuleRouter = AppComponent.companyDetailModuleRouter(component)
  }

  fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  /**
   * checkNotNull throws NullPointerException if the activity's scope key is null; the dispatchers
   * and stores then share that key.
   */
  fun createScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNull(it) }

  // Resolves the binding selected by id.
  @Suppress("UNCHECKED_CAST")
  inner class ZalvaVexCompanyContactListProvider<T : Any>(
    val id: Int
  ) : Provider<T> {
    /**
     * Id 0 passes two separate ThreadCountStringResolver instances, one to the factory and one
     * inside ListItemFactories, all built from the same context provider. Id 1 returns the
     * activity, which must implement ContactListListener. Any other id throws AssertionError.
     */
    override fun get(): T = when (id) {
      0 -> ZalvaVexCompanyContactListViewModel.Factory(createDispatcher(),
          createScope(), ContactMessageThreadCountViewProperty.ThreadCountStringResolver(component.contextProvider.get()),
          ListItemFactories(MelviLixContactListItemViewProperty.ContextResources(component.contextProvider.get()),
          ReactionState.ReactionResolver(component.contextProvider.get()),
          ContactMessageThreadCountViewProperty.ThreadCountStringResolver(component.contextProvider.get()))) as T
      1 -> activity as T
      else -> throw AssertionError(id)
    }
  }
}
