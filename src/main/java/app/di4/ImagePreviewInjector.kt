/*
 * Fills an ImagePreviewFragment's fields with the graph's injector and image loader, a new
 * ImagePreviewViewModel, and an ImagePreviewStore made through FluxStore.Factory for the
 * constructor's fragment. The store comes from a DoubleCheck provider, so it is built once per
 * injector however often get() runs.
 */
package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import flux.ImagePreviewStore
import flux.ImagePreviewViewModel

class ImagePreviewInjector(
    val appComponent: AppComponent,
    val builder: ImagePreviewFragment.Companion,
    val fragment: ImagePreviewFragment
) : AndroidInjector<Any> {

    val presenterProvider: Provider<ImagePreviewStore> =
        DoubleCheck.provider(ImagePreviewDependencyProvider(this))

    override fun inject(instance: Any) {
        (instance as ImagePreviewFragment).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            // The holder of the store's latest state, which the fragment feeds as the state changes.
            viewModel = ImagePreviewViewModel()
            // The store is built lazily here, on the first get().
            stateStore = presenterProvider.get()
            imageLoader = appComponent.imageLoaderProvider.get()
        }
    }

    /**
     * Creates the ImagePreviewStore for the fragment. The cast to T is unchecked and only matches
     * the Provider<ImagePreviewStore> it backs.
     */
    class ImagePreviewDependencyProvider<T>(val owner: ImagePreviewInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The fragment's scope key is looked up twice, once for the Dispatcher and once for
            // the factory's scope. checkNotNullFromProvides throws NullPointerException if the key
            // is null.
            return FluxStore.Factory(
                Dispatcher(
                    owner.appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(owner.fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
                ),
                ScopeHolder.Provider.getOrCreateForFragment(owner.fragment).key.also { Preconditions.checkNotNullFromProvides(it) }
            ).createForFragment(
                owner.fragment, ImagePreviewStore::class, ::ImagePreviewStore
            ) as T
        }
    }
}
