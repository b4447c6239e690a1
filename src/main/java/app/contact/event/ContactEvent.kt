/*
 * Defines a closed set of contact events: a filter update, a create request, and moves to a
 * contact's detail, a draft edit, a landing page or a liking-user list.
 */
package app.contact.event

import app.attendees.ContactDraftId
import flux.CreateContactAction
import com.welrerio.domain.entity.ContactId

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ContactEvent {
    data object OnFilterUpdated : ContactEvent()
    data class MoveToContactDetail(val contactId: ContactId) : ContactEvent()
    data class MoveToContactDraftEdit(val contactDraftId: ContactDraftId) : ContactEvent()
    data class MoveToContactLandingPage(val landingPageUrl: String) : ContactEvent()

    /**
     * Carries the chosen creation option as a CreateContactAction.Type.
     */
    data class CreateContactEvent(val option: CreateContactAction.Type) : ContactEvent()

    /**
     * 連絡先のいいねしたユーザーリスト一覧
     */
    data class MoveToContactLikingUserList(val contactId: ContactId) : ContactEvent()
}
