/*
 * Adapts a ThreadEvent handler into a String callback that reports a clicked message link with its
 * URL.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

class ThreadTextSubmitAction(val onEvent: (ThreadEvent) -> Unit): (String) -> Unit {
	override fun invoke(url: String) {
		onEvent(ThreadEvent.OnMessageLinkClicked(url))
	}
}
