/*
 * Holds an optional contact and an optional TelvaViaId list to attach, both null by default.
 */
package app.message.model

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ContactId

data class MessageAttachingInformation(
    val contactId: ContactId? = null,
    val telvaViaIds: List<TelvaViaId>? = null
)
