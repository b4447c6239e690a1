package app.contact

import app.navigation2.ContactCategoryInfo
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.ObvaTec
import java.io.Serializable

/**
 * Serializable, so every property of every subtype must be Serializable too, or writing the
 * request fails at runtime.
 */
internal sealed class ContactEditRequest : Serializable {

    internal data class Edit(
        val contactModel: ContactCategoryInfo,
        val contactEditCallerScreenName: ContactEditCallerScreenName,
    ) : ContactEditRequest()

    internal data class EditDraft(
        val contactDraftId: ContactDraftId,
    ) : ContactEditRequest()

    /**
     * Groups the requests that create a contact, as opposed to editing an existing contact or a
     * draft.
     */
    internal sealed class NewContactRequest : ContactEditRequest()

    internal object NewBlank : NewContactRequest()

    internal data class NewFromObvaTecSelection(
        val title: String,
        val location: String,
        val contactType: ContactType,
        val externalAttendees: List<ObvaTec>,
        val contactEditCallerScreenName: ContactEditCallerScreenName,
    ) : NewContactRequest()

    internal data class New(
        val obvaTec: ObvaTec,
        val contactEditCallerScreenName: ContactEditCallerScreenName,
    ) : NewContactRequest()

    /**
     * exchangeDate may be null.
     */
    internal data class NewFromTelvaViaRegister(
        val bizCards: ArrayList<TelvaViaReference>,
        val exchangeDate: ApiDate?,
    ) : NewContactRequest()
}
