package app.di4

import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewStoreCreator
import dagger.internal.Preconditions as ProvisionChecks
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.DoubleCheck as ScopedProvider
import javax.inject.Provider as ValueProvider
import virtualcardpreview.ImagePreviewActionCreator
import virtualcardpreview.ImagePreviewStore

/**
 * Builds ImagePreviewFragment's dependencies. Only the store goes through a provider.
 */
class ImagePreviewInjector(
    val appComponent: AppComponent,
    val builder: ImagePreviewFragment.Companion,
    val fragment: ImagePreviewFragment
) : AndroidInjector<Any> {

    val presenterProvider: ValueProvider<ImagePreviewStore> =
        ScopedProvider.provider(ImagePreviewDependencyProvider(this))

    override fun inject(instance: Any) {
        (instance as ImagePreviewFragment).apply {
            listener = appComponent.dispatchingAndroidInjector()
            // This Dispatcher and the store's Dispatcher are separate instances over the same
            // event channel provider and fragment ScopeHolder scope.
            dispatcher = ImagePreviewActionCreator(
                Dispatcher(
                    appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                )
            )
            presenter = presenterProvider.get()
            analyticsTracker = appComponent.screenTrackerProvider.get()
        }
    }

    /**
     * Creates the ImagePreviewStore for the fragment. The cast to T is unchecked and only matches
     * the ValueProvider<ImagePreviewStore> it backs.
     */
    class ImagePreviewDependencyProvider<T>(val owner: ImagePreviewInjector) : ValueProvider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The positional arguments are the Dispatcher first and the store scope second, the
            // same order other injectors pass by name. ScopeHolder is queried once for each
            // argument.
            return FluxStore.Factory(
                Dispatcher(
                    owner.appComponent.apiClientProvider.get(),
                    ScopeHolder.Provider.getOrCreateForFragment(owner.fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
                ),
                ScopeHolder.Provider.getOrCreateForFragment(owner.fragment).key.also { ProvisionChecks.checkNotNullFromProvides(it) }
            ).createForFragment(
                owner.fragment, ImagePreviewStore::class, ImagePreviewStoreCreator
            ) as T
        }
    }
}
