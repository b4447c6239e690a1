/*
 * Builds the dependencies of one CapturedTelvaViaPreviewFragment from the application component
 * and writes them into its fields when inject runs. inject assembles a CaptureActionCreator around
 * a new Dispatcher, then takes the CaptureStore from a memoized provider, so repeated injections
 * through the same injector instance share one store. The nested provider builds that store
 * through FluxStore.Factory with a Dispatcher of its own, separate from the presenter's.
 */
package app.di4

import capture.CaptureActionCreator
import capture.CaptureStore
import dagger.internal.Preconditions
import com.welrerio.feature.virtualcard.registration.digitization.preview.CapturedTelvaViaPreviewFragment
import com.welrerio.feature.virtualcard.registration.digitization.preview.PreviewStoreCtorRef
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import network.ApiClient

/**
 * Injects one CapturedTelvaViaPreviewFragment. The lifecycle scope always comes from the fragment
 * given to the constructor, not from the object passed to inject.
 */
class CapturedTelvaViaPreviewInjector(
  component: AppComponent,
  fragmentBuilder: CapturedTelvaViaPreviewFragment.Companion,
  fragment: CapturedTelvaViaPreviewFragment
) : AndroidInjector<CapturedTelvaViaPreviewFragment> {
  val component: AppComponent = component

  val fragmentBuilder: CapturedTelvaViaPreviewFragment.Companion = fragmentBuilder

  val fragment: CapturedTelvaViaPreviewFragment = fragment

  /**
   * Wrapped in DoubleCheck, so the first get builds the CaptureStore and every later get on this
   * injector returns that same instance.
   */
  val viewModelProvider: Provider<CaptureStore> = DoubleCheck.provider(
      TelvaViaPreviewProvider<CaptureStore>(this))

  override fun inject(`object`: CapturedTelvaViaPreviewFragment): Unit {
    `object`.androidInjector = component.createDispatchingInjector()
    val client: ApiClient = component.apiClientProvider.get()
    val state: ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
    // Throws if the scope lookup yields null, before any Dispatcher is built on it.
    Preconditions.checkNotNullFromProvides(state)
    // This Dispatcher goes only to the presenter; the store receives a different Dispatcher
    // instance built inside TelvaViaPreviewProvider.
    val presenterFactory: Dispatcher = Dispatcher(client, state)
    val presenter: CaptureActionCreator = CaptureActionCreator(presenterFactory)
    `object`.presenter = presenter
    `object`.stateStore = viewModelProvider.get()
    `object`.tracker = AppComponent.createActionDispatcher(component)
  }

  /**
   * Raw provider behind viewModelProvider: each get creates a new CaptureStore, so it is reached
   * only through the DoubleCheck wrapper.
   */
  class TelvaViaPreviewProvider<T : Any?>(
    injector: CapturedTelvaViaPreviewInjector
  ) : Provider<T> {
    val injector: CapturedTelvaViaPreviewInjector

    init {
      this.injector = injector
    }

    override fun get(): T {
      val fragmentBuilder: CapturedTelvaViaPreviewFragment.Companion = injector.fragmentBuilder
      val fragment: CapturedTelvaViaPreviewFragment = injector.fragment
      val client: ApiClient = injector.component.apiClientProvider.get()
      val state: ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
      Preconditions.checkNotNullFromProvides(state)
      val presenterFactory: Dispatcher = Dispatcher(client, state)
      // The scope is looked up a second time for the store factory; both lookups pass the same
      // fragment.
      val state_: ScopeHolder.ActivityScope = ScopeHolder.Provider.getOrCreateForFragment(fragment).key
      Preconditions.checkNotNullFromProvides(state_)
      // T is erased, so this cast is unchecked. A mismatch only fails where the caller uses the
      // result as a CaptureStore.
      return FluxStore.Factory(presenterFactory, state_).create(fragment,
          CaptureStore::class, PreviewStoreCtorRef) as T
    }
  }
}
