/*
 * When invoked, sends onItemClick a ThreadEvent.OnMessageItemLongClicked carrying the stored
 * message's messageId.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import messagemodel.MessageItem

public class OpenThreadAction(
    private val onItemClick: (ThreadEvent) -> Unit,
    private val item: MessageItem.Message,
) : () -> Unit {
    override operator fun invoke() {
        onItemClick(
            ThreadEvent.OnMessageItemLongClicked(item.messageId)
        )
    }
}
