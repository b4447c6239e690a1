/*
 * Wires an OpportunityFragment, where inject gives it an epoxy controller, a fetch action creator,
 * the opportunity store and a tracker. Most dependencies come from one provider class that picks
 * what to return by a numeric id. All of them except the view lifecycle owner are cached through
 * DoubleCheck. Dispatchers and stores are keyed by the fragment's scope, which is fetched through
 * ScopeHolder on every call.
 */
package app.di4

import androidx.lifecycle.LifecycleOwner
import com.welrerio.feature.companydetail.opportunity.epoxy.OpportunityListEpoxyController
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import errorview.ErrorEpoxyClickListener
import api.CompaniesApi
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.detail.epoxy.ItemActionFactory
import companydetail.opportunity.OpportunityFragment
import app.opportunity.flux.OpportunityFetchActionCreator
import app.opportunity.flux.OpportunityStore

class OpportunityListInjector constructor(
  val component: AppComponent,
  val factory: OpportunityFragment.Companion,
  val fragment: OpportunityFragment
) : AndroidInjector<Any> {
  /**
   * Ids 0, 1 and 4 return the fragment itself, so OpportunityFragment must implement
   * ItemActionFactory, ErrorEpoxyClickListener and CoroutineScope. The unchecked cast fails only
   * where the value is used.
   */
  val itemActionFactoryProvider: Provider<ItemActionFactory> =
      DoubleCheck.provider(OpportunityListProvider<ItemActionFactory>(0))

  val errorEpoxyClickListenerProvider: Provider<ErrorEpoxyClickListener> =
      DoubleCheck.provider(OpportunityListProvider<ErrorEpoxyClickListener>(1))

  val opportunityStoreProvider: Provider<OpportunityStore> =
      DoubleCheck.provider(OpportunityListProvider<OpportunityStore>(2))

  val viewLifecycleOwnerProvider: Provider<LifecycleOwner> =
      OpportunityListProvider<LifecycleOwner>(3)

  val coroutineScopeProvider: Provider<CoroutineScope> =
      DoubleCheck.provider(OpportunityListProvider<CoroutineScope>(4))

  override fun inject(instance: Any) {
    val binding = instance as OpportunityFragment
    binding.androidInjector = component.createDispatchingInjector()
    // The view owner is passed as a provider, not a value, because viewLifecycleOwner throws
    // IllegalStateException while the fragment has no view. It is read only when the controller
    // asks for it, and each read returns the owner of the current view.
    binding.controller = OpportunityListEpoxyController(itemActionFactoryProvider.get(),
        errorEpoxyClickListenerProvider.get(), opportunityStoreProvider.get(),
        viewLifecycleOwnerProvider)
    binding.opportunityFetchActionCreator =
      OpportunityFetchActionCreator(createDispatcher(), coroutineScopeProvider.get(),
          component.apiErrorHandlerProvider.get(), component.retrofitProvider.get().create(CompaniesApi::class.java))
    // This is the same store that was handed to the controller above. DoubleCheck returns the
    // instance made by the first get, so the controller and the fragment share one
    // OpportunityStore.
    binding.opportunityFetchStateStore = opportunityStoreProvider.get()
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  // Resolves the binding selected by id.
  @Suppress("UNCHECKED_CAST")
  inner class OpportunityListProvider<T : Any>(
    val id: Int
  ) : Provider<T> {
    /**
     * Any id outside 0 to 4 throws AssertionError carrying the id.
     */
    override fun get(): T = when (id) {
      0 -> fragment as T
      1 -> fragment as T
      2 -> FluxStore.Factory(createDispatcher(), createScope())
          .createForFragment(fragment, OpportunityStore::class,
          ::OpportunityStore) as T
      3 -> fragment.viewLifecycleOwner as T
      4 -> fragment as T
      else -> throw AssertionError(id)
    }
  }

  /**
   * Each call builds a new Dispatcher, but all of them use the scope key from createScope.
   */
  private fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  private fun createScope() = ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNull(it) }
}
