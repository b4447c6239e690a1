package app.userdetail.telvavia

import android.view.View
import app.contact.reply.ContactActionListener
import app.contact.view.ContactMessageViewProperty

/**
 * Click on a part of a contact message row, by [kind]: 1 is the row's reaction area, which opens
 * the users who reacted to the message.
 */
class TelvaViaClickListener(
    private val listener: ContactActionListener,
    private val kind: Int,
    private val item: ContactMessageViewProperty,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> listener.onMentionClick(item.threadId, item.messageId)
            else -> throw IllegalArgumentException("Unknown click kind: $kind")
        }
    }
}
