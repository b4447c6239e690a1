/*
 * Wraps every received list in ThreadEvent.MoreRequestedUsersClicked and passes it to listener.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

public class ThreadListChangeHandler(
    private val listener: (ThreadEvent) -> Unit,
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        listener(
            ThreadEvent.MoreRequestedUsersClicked(it)
        )
    }
}
