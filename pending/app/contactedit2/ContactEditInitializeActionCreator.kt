/*
 * Loads what the contact edit screen needs for one ContactEditRequest and reports the result as
 * ContactEditEvent actions. createActions dispatches Loading, then createParameters picks one of
 * three builders by request kind (existing contact, draft or new contact). Each builder combines
 * the editing content, category groups, menu flags and sync state into InitializedParameters. The
 * new-contact builder may also dispatch DraftRestricted before Initialized goes out. On failure an
 * Error event carries menu flags for the request kind, all false, and the exception is rethrown.
 */
package app.contactedit2

import actioncreator.ScreenInstanceApiActionCreator1
import androidx.lifecycle.LifecycleCoroutineScope
import app.contact.ContactEditRequest
import app.contact.viewstate.ContactEditContent
import app.contact.viewstate.MenuViewProperty
import app.error.ApiErrorHandler
import j30.ContactRepositoryHolder
import app.model.company.ContactUseCase
import app.model.company.EditingContact
import com.welrerio.domain.entity.ObvaTec
import dispatcher.Dispatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ContactEditInitializeActionCreator(
    override val dispatcher: Dispatcher,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val draftService: ContactRepositoryHolder,
    private val contactUseCase: ContactUseCase,
    private val viewPropertyFactory: ContactEditContent.Factory
) : ScreenInstanceApiActionCreator1<ContactEditRequest>() {
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override val errorHandler: ApiErrorHandler
        get() = apiErrorHandler

    override suspend fun createActions(editMode: ContactEditRequest) {
        // Loading is dispatched first, so it comes before either Initialized or Error for this
        // request.
        dispatcher.dispatch(ContactEditEvent.Loading)
        try {
            val parameters = createParameters(editMode)
            dispatcher.dispatch(ContactEditEvent.Initialized(parameters))
        } catch (e: Throwable) {
            // A CancellationException (kotlinx's is an alias of this type) returns without
            // dispatching Error and without rethrowing, so a cancelled load sends neither
            // Initialized nor Error.
            when (e) {
                is CancellationException -> {
                    // Cancellation ends silently without reporting an error
                    return
                }
            }
            // The error menu has the same shape as the success menu for the request kind, but
            // every flag is false: a DraftEdit that succeeds gets AllVisible(true, true, true),
            // and one that fails gets AllVisible(false, false, false).
            val menuViewProperty = when (editMode) {
                is ContactEditRequest.ExistingContactEdit -> {
                    MenuViewProperty.Visible(canCreateDraft = false)
                }
                is ContactEditRequest.DraftEdit -> {
                    MenuViewProperty.AllVisible(
                        canCreateDraft = false,
                        canMarkAsComplete = false,
                        canDelete = false
                    )
                }
                is ContactEditRequest.NewFromObvaTec,
                is ContactEditRequest.NewFromBizCards,
                is ContactEditRequest.NewBlank,
                is ContactEditRequest.NewFromObvaTecSelection -> {
                    MenuViewProperty.Limited(
                        canMarkAsComplete = false,
                        canDelete = false
                    )
                }
            }
            val errorParam = ContactEditEvent.ErrorParam(menuViewProperty, editMode)
            dispatcher.dispatch(ContactEditEvent.Error(errorParam))
            throw e
        }
    }

    /**
     * The New* request kinds all fall under NewContactRequest, so these three branches cover every
     * request.
     */
    private suspend fun createParameters(editMode: ContactEditRequest): ContactEditEvent.InitializedParameters {
        return when (editMode) {
            is ContactEditRequest.ExistingContactEdit -> {
                createExistingParameters(editMode)
            }
            is ContactEditRequest.DraftEdit -> {
                createDraftParameters(editMode)
            }
            is ContactEditRequest.NewContactRequest -> {
                createNewParameters(editMode)
            }
        }
    }

    /**
     * This builder does not suspend because the contact arrives already loaded on the request.
     * hasPendingSync is read again for the last field, so it reflects the state after any
     * cancelContactSync call. canCreateDraft is passed as false here, while the menu's own flag is
     * true.
     */
    private fun createExistingParameters(editMode: ContactEditRequest.ExistingContactEdit): ContactEditEvent.InitializedParameters {
        val contactDraftService = draftService.repository
        val contactModel = editMode.contactModel
        val contact = contactModel.contact
        if (contact.attachments.size >= 2) {
            if (!contactDraftService.hasPendingSync()) {
                contactDraftService.cancelContactSync()
            }
        }
        val categoryGroups = contactModel.categoryGroups
        return ContactEditEvent.InitializedParameters(viewPropertyFactory.create(
            EditingContact.EditingContactFactory.fromContact(contact), categoryGroups),
            MenuViewProperty.Visible(canCreateDraft = true),
            categoryGroups,
            editMode,
            false,
            contactDraftService.hasPendingSync()
        )
    }

    private suspend fun createDraftParameters(editMode: ContactEditRequest.DraftEdit): ContactEditEvent.InitializedParameters {
        val contactDraftService = draftService.repository
        // Any exception from syncContacts or loadContacts reaches the catch in createActions and
        // becomes an Error event.
        val draft = contactDraftService.syncContacts(editMode.contactDraftId)
        // This is the same check used for existing contacts: with 3 attachments and no pending
        // sync, cancelContactSync is called, and with 1 attachment it is skipped.
        if (draft.attachments.size >= 2) {
            if (!contactDraftService.hasPendingSync()) {
                contactDraftService.cancelContactSync()
            }
        }
        val categoryGroups = contactDraftService.loadContacts()
        return ContactEditEvent.InitializedParameters(viewPropertyFactory.create(
            EditingContact.EditingContactFactory.fromDraft(draft), categoryGroups),
            MenuViewProperty.AllVisible(canCreateDraft = true, canMarkAsComplete = true, canDelete = true),
            categoryGroups,
            editMode,
            true,
            contactDraftService.hasPendingSync()
        )
    }

    private suspend fun createNewParameters(editMode: ContactEditRequest.NewContactRequest): ContactEditEvent.InitializedParameters {
        val contactDraftService = draftService.repository
        val editingContact = when (editMode) {
            is ContactEditRequest.NewFromBizCards -> {
                // Each business card becomes one external attendee, so three cards give a daily
                // meeting with three external attendees.
                val externalAttendees = editMode.bizCards.map {
                    ObvaTec.createInstance(it)
                }
                val meeting = contactUseCase.createDailyMeeting(externalAttendees)
                // create with exchangeDate
                editMode.exchangeDate?.let { date ->
                    meeting.startDate = date
                    meeting.endDate = date
                }
                meeting
            }
            is ContactEditRequest.NewFromObvaTecSelection -> {
                contactUseCase.createMeeting(
                    editMode.title,
                    editMode.location,
                    editMode.contactType,
                    editMode.externalAttendees
                )
            }
            is ContactEditRequest.NewFromObvaTec -> {
                // The single ObvaTec becomes a one-element attendee list, and NewBlank below
                // passes an empty list to the same call.
                contactUseCase.createDefaultMeeting(listOf(editMode.obvaTec))
            }
            is ContactEditRequest.NewBlank -> {
                contactUseCase.createDefaultMeeting(listOf())
            }
        }
        val categoryGroups = contactDraftService.loadContacts()
        val viewProperty = viewPropertyFactory.create(editingContact, categoryGroups)
        val limitation = contactDraftService.clearContactCache()
        if (!limitation.canCreateDraft) {
            // This is dispatched inside createParameters, so it reaches the dispatcher before the
            // Initialized event that createActions sends after this returns.
            dispatcher.dispatch(ContactEditEvent.DraftRestricted)
        }
        // Mark-as-complete is always enabled for a new contact. Both delete and canCreateDraft
        // follow limitation.canCreateDraft, so a limitation that forbids drafts makes both false.
        return ContactEditEvent.InitializedParameters(
            viewProperty,
            MenuViewProperty.Limited(
                canMarkAsComplete = true,
                canDelete = limitation.canCreateDraft
            ),
            categoryGroups,
            editMode,
            limitation.canCreateDraft,
            contactDraftService.hasPendingSync()
        )
    }
}
