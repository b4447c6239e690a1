/*
 * Action that carries a list of contact message users.
 */
package app.message2

import app.action.PayloadAction
import com.welrerio.domain.entity.ContactMessageUser

internal class ContactMessageListAction(
    override val payload: List<ContactMessageUser>
) : PayloadAction<List<ContactMessageUser>> {
    /**
     * Returns the same list reference as the payload property.
     */
    fun payload(): List<ContactMessageUser> {
        return payload
    }
}
