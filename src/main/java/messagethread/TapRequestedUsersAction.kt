/*
 * Action that carries a list of users and is compared by value.
 */
package messagethread

import app.store.Action
import message.MessageUser as MessageUser2

internal data class TapRequestedUsersAction(
    val requestedUsers: List<MessageUser2>
) : Action
