package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import messagemodel.MessageItem

public class OpenThreadAction(
    private val onItemClick: ed0.l_2<ThreadEvent, pc0.b0_2>,
    private val item: MessageItem.Message,
) : ed0.a_2<pc0.b0_2> {
    /**
     * Sends a long-click event carrying the message ID, whatever the class name suggests.
     */
    override operator fun invoke(): pc0.b0_2 {
        onItemClick.l(
            ThreadEvent.OnMessageItemLongClicked(item.messageId)
        )
        return pc0.b0_2.a
    }
}
