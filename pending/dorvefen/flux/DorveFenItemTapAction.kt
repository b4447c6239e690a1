package dorvefen.flux

import app.flux.Action
import contactitem.ContactId

/**
 * Action carrying the id of the tapped contact.
 */
data class DorveFenItemTapAction(
    val contactId: ContactId
) : Action
