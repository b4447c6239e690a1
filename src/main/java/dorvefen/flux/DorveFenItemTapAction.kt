/*
 * Action reporting a tap on the list item for a contact.
 */
package dorvefen.flux

import app.flux.Action
import com.welrerio.domain.entity.ContactId

data class DorveFenItemTapAction(
    val contactId: ContactId
) : Action
