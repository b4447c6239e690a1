/*
 * Module-internal action whose payload is the next navigation state, which ContactEditReducer
 * applies whole.
 */
package app.contactedit2

import app.contact.viewstate.ContactEditNavigation
import event.PayloadTypedAction

internal class PayloadAction(
    override val payload: ContactEditNavigation,
) : PayloadTypedAction<ContactEditNavigation>
