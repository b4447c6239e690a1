package app.message2

import app.action.PayloadAction
import com.welrerio.domain.entity.ContactMessageUser

/**
 * Wraps one contact message user; payload() returns that same instance unchanged.
 */
internal class ContactMessageAction(val payload: ContactMessageUser) : PayloadAction {
    override fun payload(): ContactMessageUser {
        return payload
    }
}
