/*
 * Deletes a contact draft through the repository and wraps the call in navigation states sent as
 * PayloadAction: Deleting before the call and Deleted after it. It runs in the lifecycle scope
 * handed to the base class. Nothing here catches a failure, so Deleted is dispatched only when
 * deleteContactDraft returns normally. ContactEditReducer turns an ErrorAction from this creator
 * into DeleteFailed.
 */
package app.contactedit2

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.contact.ContactDraftId
import app.contact.viewstate.ContactEditNavigation
import app.error.ApiErrorHandler
import app.handlers.AttachmentLoader
import screeninstance.Dispatcher

class ContactDraftDeleteActionCreator(
    scope: LifecycleCoroutineScope,
    private val repository: AttachmentLoader,
    override val dispatcher: Dispatcher,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator1<ContactDraftId>() {

    override val coroutineScope: LifecycleCoroutineScope = scope

    /**
     * Public alias of the overridden apiErrorHandler.
     */
    val errorHandler: ApiErrorHandler
        get() = apiErrorHandler

    override suspend fun createActions(arg1: ContactDraftId) {
        dispatcher.dispatch(PayloadAction(ContactEditNavigation.Deleting))
        repository.contactRepository.deleteContactDraft(arg1)
        dispatcher.dispatch(PayloadAction(ContactEditNavigation.Deleted))
    }
}
