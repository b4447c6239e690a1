/*
 * Describes what a contact edit flow is asked to do: edit an existing contact, resume a saved
 * draft, or create a new contact from one of several sources. Every request is Serializable, so
 * the whole request can be stored or passed as one value.
 */
package app.contact

import app.navigation2.ContactCategoryInfo
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.TelvaVia
import java.io.Serializable

sealed class ContactEditRequest : Serializable {

    data class ExistingContactEdit(
        val contactModel: ContactCategoryInfo,
        val contactEditCallerScreenName: ContactEditCallerScreenName,
    ) : ContactEditRequest()

    data class DraftEdit(
        val contactDraftId: ContactDraftId,
    ) : ContactEditRequest()

    /**
     * Groups all creation variants so one type check can match all of them.
     */
    sealed class NewContactRequest : ContactEditRequest()

    /**
     * Carries no data, so a single shared instance serves every blank request.
     */
    object NewBlank : NewContactRequest()

    data class NewFromObvaTecSelection(
        val title: String,
        val location: String,
        val contactType: ContactType,
        val externalAttendees: List<ObvaTec>,
        val callerScreenName: ContactEditCallerScreenName,
    ) : NewContactRequest()

    data class NewFromObvaTec(
        val obvaTec: ObvaTec,
        val callerScreenName: ContactEditCallerScreenName,
    ) : NewContactRequest()

    /**
     * Uses the concrete ArrayList type, which is itself Serializable; exchangeDate may be absent.
     */
    data class NewFromBizCards(
        val bizCards: ArrayList<TelvaVia>,
        val exchangeDate: ApiDate?,
    ) : NewContactRequest()
}
