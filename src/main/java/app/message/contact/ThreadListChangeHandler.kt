package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

/**
 * Forwards the list unchanged as MoreRequestedUsersClicked. An empty list is still sent.
 */
public class ThreadListChangeHandler(
    private val listener: ed0.l_2<in ThreadEvent, pc0.b0_2>,
) : ed0.l_2<List<String>, pc0.b0_2> {
    override fun l(it: List<String>): pc0.b0_2 {
        listener.l(
            ThreadEvent.MoreRequestedUsersClicked(it)
        )
        return pc0.b0_2.a
    }
}
