package app.message2

import app.action.PayloadAction
import com.welrerio.domain.entity.ContactMessageUser

/**
 * Wraps one contact message user as its payload.
 */
internal class ContactMessageAction(override val payload: ContactMessageUser) : PayloadAction<ContactMessageUser>
