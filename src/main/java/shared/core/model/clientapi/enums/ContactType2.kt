package shared.core.model.clientapi.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a contact record as the contact API sends it.
 */
@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.enum.Contact.Type")
enum class ContactType2 {
    TELVAVIA_EXCHANGE,
    MEETING,
    MEETING_VISIT,
    MEETING_AT_OFFICE,
    ONLINE_MEETING,
    TEL,
    TEL_INBOUND,
    TEL_OUTBOUND,
    EMAIL,
    EMAIL_SEND,
    EMAIL_RECEIVE,
}
