/*
 * Wires a TelvaViaImagePreviewActivity with an image loader, a side change action creator as
 * tracker, and a preview side store. The store is made once, through a DoubleCheck-cached provider
 * that asks FluxStore.Factory for a TelvaViaImageSideHandler.
 */
package app.di4

import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.imagepreview.telvavia.PreviewSideStoreFactory
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.Preconditions
import app.telvavia.image2.TelvaViaImageSideHandler
import javax.inject.Provider
import inputlanguage.langselect.flux.SideChangeActionCreator

internal class TelvaViaImagePreviewActivityInjector constructor(
  val component: AppComponent,
  val factory: TelvaViaImagePreviewActivity.Companion,
  val activity: TelvaViaImagePreviewActivity
) : AndroidInjector<Any> {
  val imageSideHandlerProvider: Provider<TelvaViaImageSideHandler> =
      DoubleCheck.provider(TelvaViaImagePreviewProvider<TelvaViaImageSideHandler>())

  override fun inject(instance: Any) {
    val binding = instance as TelvaViaImagePreviewActivity
    binding.androidInjector = component.createDispatchingInjector()
    binding.imageLoader = component.imageLoaderProvider.get()
    // createDispatcher runs here and again inside the provider, so the tracker and the store get
    // different Dispatcher objects that share the activity's scope key.
    binding.tracker =
      SideChangeActionCreator(createDispatcher())
    binding.previewSideStore = imageSideHandlerProvider.get()
  }

  private fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  /**
   * checkNotNull throws NullPointerException if the activity's scope key is null.
   */
  private fun createScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNull(it) }

  /**
   * The unchecked cast holds only while T is TelvaViaImageSideHandler. Any other T fails with
   * ClassCastException where the value is used.
   */
  @Suppress("UNCHECKED_CAST")
  inner class TelvaViaImagePreviewProvider<T : Any> : Provider<T> {
    /**
     * The lambda adapts PreviewSideStoreFactory.FACTORY to the dispatcher-and-id function that
     * create takes, and casts its result to TelvaViaImageSideHandler.
     */
    override fun get(): T = FluxStore.Factory(createDispatcher(), createScope())
        .create(activity, TelvaViaImageSideHandler::class,
        { dispatcher, id -> PreviewSideStoreFactory.FACTORY(dispatcher, id) as TelvaViaImageSideHandler }) as T
  }
}
