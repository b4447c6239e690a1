/*
 * Typed action whose payload is a ContactEditResult.
 */
package app.contactedit2

import app.contact.viewstate.ContactEditResult
import event.PayloadTypedAction

class ContactSavePayloadAction(
    override val payload: ContactEditResult
) : PayloadTypedAction<ContactEditResult>
