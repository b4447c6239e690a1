package app.attendees.response

import com.welrerio.domain.entity.ContactDraftList

/**
 * The result of fetching the contact drafts; drafts have fewer outcomes than the other contact
 * results.
 */
sealed class DraftResponse {
    data class Success(val contactList: ContactDraftList) : DraftResponse()

    data object Unexpected : DraftResponse()

    data object NetworkError : DraftResponse()

    data object Forbidden : DraftResponse()
}
