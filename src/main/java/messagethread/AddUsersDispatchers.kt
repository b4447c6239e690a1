/*
 * Groups an action dispatcher and a result listener into one holder.
 */
package messagethread

import app.network.api.ResultListener
import app.store.ActionDispatcher

class AddUsersDispatchers(
    val dispatcher: ActionDispatcher,
    val repository: ResultListener
)
