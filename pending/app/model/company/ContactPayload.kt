package app.model.company

import com.welrerio.domain.entity.Contact
import payload.PayloadAction

/**
 * value() hands back the wrapped Contact unchanged as the payload.
 */
class ContactPayload(val payload: Contact) : PayloadAction {
    override fun value(): Any {
        return payload
    }
}
