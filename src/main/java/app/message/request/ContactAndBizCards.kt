package app.message.request

import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.TelvaViaId

/** What a new thread is attached to: the contact it is about and the cards it mentions. */
data class ContactAndBizCards(
    val contactId: ContactId,
    val telvaViaIds: List<TelvaViaId>,
)
