/*
 * Store action carrying a list of added users, typed through the MessageUser2 import alias.
 */
package messagethread

import app.store.Action
import message.MessageUser as MessageUser2

internal data class TapAddedUsersAtSentTimeAction(val addedUsers: List<MessageUser2>) : Action
