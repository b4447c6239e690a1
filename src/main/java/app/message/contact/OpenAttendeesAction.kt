/*
 * When invoked, sends onItemClick a ThreadEvent.OnLikeIconClicked carrying the stored message's
 * messageId.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import messagemodel.MessageItem

public class OpenAttendeesAction(
    private val onItemClick: (ThreadEvent) -> Unit,
    private val item: MessageItem.Message,
) : () -> Unit {
    override operator fun invoke() {
        onItemClick(
            ThreadEvent.OnLikeIconClicked(item.messageId)
        )
    }
}
