/*
 * Outcome of loading contact drafts, with only three failure kinds beside Success.
 */
package app.contact.result

import contact.model.ContactDraftList

sealed class DraftResponse {
    data class Success(val contactList: ContactDraftList) : DraftResponse()

    data object Unexpected : DraftResponse()
    data object NetworkError : DraftResponse()
    data object Forbidden : DraftResponse()
}
