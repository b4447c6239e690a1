/*
 * Adapts a ThreadEvent handler into a no-argument callback that reports a contact click.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent

class ThreadEventInvoker(val onEvent: (ThreadEvent) -> Unit): () -> Unit {
	override fun invoke() {
		onEvent(ThreadEvent.OnContactClicked)
	}
}
