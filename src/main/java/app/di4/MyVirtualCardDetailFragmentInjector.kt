/*
 * Wires a MyVirtualCardDetailFragment, where inject fills its store, action creator, image loader
 * and tracker from AppComponent providers. The fetch store comes from FluxStore.Factory through a
 * cached provider. The action creator is built fresh on each inject with its own Dispatcher. Both
 * the store and the action creator are tied to the fragment's scope key.
 */
package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.MyVirtualCardDetailFragment
import api.UserApi
import com.google.android.gms.internal.measurement.RepositoryHolder
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import virtualcard.candidate.VirtualCardFields
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.Preconditions
import javax.inject.Provider
import locale.LocaleSetting
import virtualcard.flux.VirtualCardFetchActionCreator
import virtualcard.flux.VirtualCardFetchStore

class MyVirtualCardDetailFragmentInjector constructor(
  val component: AppComponent,
  val factory: MyVirtualCardDetailFragment.Companion,
  val fragment: MyVirtualCardDetailFragment
) : AndroidInjector<Any> {
  /**
   * Wrapped in DoubleCheck, so every later get on this injector returns the first store built.
   */
  val virtualCardFetchStoreProvider: Provider<VirtualCardFetchStore> =
      DoubleCheck.provider(MyVirtualCardDetailProvider<VirtualCardFetchStore>())

  override fun inject(instance: Any) {
    val binding = instance as MyVirtualCardDetailFragment
    binding.androidInjector = component.createDispatchingInjector()
    binding.fetchStateStore = virtualCardFetchStoreProvider.get()
    // The UserApi is created from the shared Retrofit instance on each inject and wrapped in a
    // RepositoryHolder before it reaches the action creator.
    binding.fetchActionCreator =
      VirtualCardFetchActionCreator(createDispatcher(), component.apiErrorHandlerProvider.get(),
          fragment, component.virtualCardRepositoryProvider.get(),
          RepositoryHolder(component.retrofitProvider.get().create(UserApi::class.java)), VirtualCardFields.Registered.Factory(LocaleSetting(0)),
          VirtualCardFields.Saved.SavedLocale(LocaleSetting(0)))
    binding.imageLoader = component.imageLoaderProvider.get()
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  @Suppress("UNCHECKED_CAST")
  inner class MyVirtualCardDetailProvider<T : Any> : Provider<T> {
    override fun get(): T = FluxStore.Factory(createDispatcher(), createScope())
        .createForFragment(fragment, VirtualCardFetchStore::class,
        ::VirtualCardFetchStore) as T
  }

  private fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  /**
   * Preconditions.checkNotNull throws NullPointerException when the fragment's scope key is null,
   * before any Dispatcher or store is built with it.
   */
  private fun createScope() = ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { Preconditions.checkNotNull(it) }
}
