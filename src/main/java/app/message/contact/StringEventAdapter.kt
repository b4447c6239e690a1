/*
 * Adapts onEvent to a string callback that sends each clicked link text as a link-click thread
 * event.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

class StringEventAdapter(
    val onEvent: (ThreadEvent) -> Unit,
) : (String) -> Unit {
    override operator fun invoke(t: String) {
        onEvent(ThreadEvent.OnMessageLinkClicked(t))
    }
}
