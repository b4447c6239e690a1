/*
 * Wraps a chosen contact's id as an action whose payload is that same id.
 */
package app.message.common

import com.welrerio.domain.entity.ContactId
import event.PayloadAction

class ContactSelectedAction(val contactId: ContactId) : PayloadAction<ContactId> {

    override val payload: ContactId
        get() = contactId
}
