/*
 * Turns onEvent into a no-argument callback that sends the thread's init event.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

class MessageThreadInitAction(
    val onEvent: (ThreadEvent) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onEvent(ThreadEvent.OnInit)
    }
}
