package app.di4

import app.flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.dialog.IconTutorialManager
import app.dialog.ImageDialogs
import app.dialog.ImageDialogViewModel
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewController
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewDialogConstructor
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewStore
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewStoreConstructor
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewUseCase
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentImagePreviewUseCaseConstructor
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Fills ContactAttachmentImagePreviewActivity's fields. Each !! on activityScope throws
 * NullPointerException unless the scope is set before inject.
 */
class ContactAttachmentImagePreviewActivityInjector(
    private val component: AppComponent,
    private val builder: ContactAttachmentImagePreviewActivity.Companion,
    private val activity: ContactAttachmentImagePreviewActivity
) : AndroidInjector<Any> {
    /**
     * Lazy and memoized, so the controller and imageSaveDialog receive the same object.
     */
    private val coroutineScopeProvider: Provider<CoroutineScope> by lazy { DoubleCheck.provider(ActivityProvider(this)) }

    override fun inject(instance: Any) {
        val target = instance as ContactAttachmentImagePreviewActivity
        target.androidInjector = component.createDispatchingInjector()
        // Fetched once for the controller. imageSaveDialog asks the provider again instead of
        // reusing this value.
        val contactUseCase = component.contactUseCaseProvider.get()
        target.controller =
            AttachmentImagePreviewController(
                createFactory(),
                coroutineScopeProvider.get(),
                component.apiErrorHandlerProvider.get(),
                contactUseCase,
            )
        // The store, the use case and the dialog view model each use their own factory, each with
        // a new Dispatcher.
        target.store = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            AttachmentImagePreviewStore::class,
            AttachmentImagePreviewStoreConstructor,
        )
        target.iconTutorialManager = IconTutorialManager(createFactory())
        target.useCase = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            AttachmentImagePreviewUseCase::class,
            AttachmentImagePreviewUseCaseConstructor,
        )
        target.imageSaveDialog = ImageDialogs(
            component.contextProvider.get(),
            component.contactUseCaseProvider.get(),
            createFactory(),
            coroutineScopeProvider.get(),
        )
        target.dialogViewModel = FluxStore.Factory(createFactory(), ScopeHolder.Provider.getOrCreateForActivity(activity).key!!).create(
            activity,
            ImageDialogViewModel::class,
            AttachmentImagePreviewDialogConstructor,
        )
        target.actionDispatcher = component.actionDispatcher()
    }

    /**
     * Returns a new Dispatcher on every call.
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
            // The activity itself is the provided value. The erased cast checks nothing here; a
            // mismatch would only surface at the caller.
            return injector.activity as T
        }
    }
}
