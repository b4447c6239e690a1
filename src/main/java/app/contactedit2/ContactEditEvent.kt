/*
 * Defines the actions dispatched while the contact edit screen initializes. Loading comes first,
 * then either Initialized with its parameters or Error with the menu state and request, plus
 * DraftRestricted for new contacts.
 */
package app.contactedit2

import action.Action
import app.contact.ContactEditRequest
import app.contact.viewstate.ContactEditContent
import app.contact.viewstate.MenuViewProperty
import com.welrerio.domain.entity.ContactCategoryGroup

sealed class ContactEditEvent : Action {
    object Loading : ContactEditEvent()

    class Initialized(val parameters: InitializedParameters) : ContactEditEvent()
    class Error(val errorParam: ErrorParam) : ContactEditEvent()
    /**
     * Dispatched when a new contact cannot be saved as a draft.
     */
    object DraftRestricted : ContactEditEvent()

    /**
     * hasPromotionForMultipleAttachmentsAppealed is filled from the repository's hasPendingSync(),
     * read after any sync cancellation.
     */
    data class InitializedParameters(
        val editingContactViewProperty: ContactEditContent,
        val menuViewProperty: MenuViewProperty,
        val categoryGroups: List<ContactCategoryGroup>,
        val editMode: ContactEditRequest,
        val canCreateDraft: Boolean,
        val hasPromotionForMultipleAttachmentsAppealed: Boolean,
    )
    data class ErrorParam(val menuViewProperty: MenuViewProperty, val editMode: ContactEditRequest)
}
