/*
 * Fills a ContactAttachmentImagePreviewActivity's fields for image fetching, downloading and
 * preview state. The fetch and download action creators share a coroutine scope from a lazily
 * built, memoized provider. Three stores come from FluxStore.Factory instances bound to the
 * activity's scope, and createFactory gives each consumer a new Dispatcher over the component's
 * API client. The activity scope's key is read through !!, so it must be set before inject runs.
 */
package app.di4

import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageDownloadActionCreator
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageDownloadStateStore
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageDownloadStateStoreFactory
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchActionCreator
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchStateStore
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchStateStoreFactory
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewStateStore
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewStateStoreFactory
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewStateUpdateActionCreator
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor's activity, not the object passed to inject, supplies the scope, the store owner
 * and the value the coroutine scope provider returns.
 */
class ContactAttachmentImagePreviewActivityInjector(
    private val component: AppComponent,
    private val builder: ContactAttachmentImagePreviewActivity.Companion,
    private val activity: ContactAttachmentImagePreviewActivity
) : AndroidInjector<Any> {
    /**
     * Lazy and memoized, so the fetch and download action creators receive the same object.
     */
    private val coroutineScopeProvider: Provider<CoroutineScope> by lazy { DoubleCheck.provider(ActivityProvider(this)) }

    override fun inject(instance: Any) {
        // Throws ClassCastException if inject receives any other type.
        val target = instance as ContactAttachmentImagePreviewActivity
        target.androidInjector = component.createDispatchingInjector()
        // Fetched once for the fetch action creator. The download action creator asks the provider
        // again instead of reusing this value.
        val contactUseCase = component.contactUseCaseProvider.get()
        target.imageFetchActionCreator =
            ImageFetchActionCreator(
                createFactory(),
                coroutineScopeProvider.get(),
                component.apiErrorHandlerProvider.get(),
                contactUseCase,
            )
        // The three stores and the preview state action creator each use their own factory, each with
        // a new Dispatcher.
        target.imageFetchStateStore = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            ImageFetchStateStore::class,
            ImageFetchStateStoreFactory,
        )
        // This action creator holds its own Dispatcher, separate from the one inside the preview
        // state store's factory.
        target.imagePreviewStateUpdateActionCreator = ImagePreviewStateUpdateActionCreator(createFactory())
        target.imagePreviewStateStore = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            ImagePreviewStateStore::class,
            ImagePreviewStateStoreFactory,
        )
        // Takes a context and a second contact use case from the component, plus the same memoized
        // coroutine scope object the fetch action creator got.
        target.imageDownloadActionCreator = ImageDownloadActionCreator(
            component.contextProvider.get(),
            component.contactUseCaseProvider.get(),
            createFactory(),
            coroutineScopeProvider.get(),
        )
        // As with the other two stores, the activity is both the owner passed to create and the
        // source of the scope key.
        target.imageDownloadStateStore = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            ImageDownloadStateStore::class,
            ImageDownloadStateStoreFactory,
        )
        target.tracker = component.tracker()
    }

    /**
     * Builds a new Dispatcher on each call over the component's API client. A null scope key makes
     * !! throw NullPointerException.
     */
    fun createFactory(): Dispatcher {
        return Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!)
    }

    private class ActivityProvider<T>(
        private val injector: ContactAttachmentImagePreviewActivityInjector
    ) :
        Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Returns the same activity object on every call, so the DoubleCheck wrapper never
            // holds anything else.
            return injector.activity as T
        }
    }
}
