/*
 * Declares the callbacks that contact message rows call when the user pages replies, taps a card,
 * mention, user or thread, long-presses a message or changes a reaction. Row models and the binder
 * in this package hold a reference to one listener and forward view events to it.
 */
package app.contact.reply

import app.navigation2.PageNumber
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserId

interface ContactActionListener {
    /**
     * Asks for the next page of a thread's replies (the "show more" row).
     */
    fun onReplyMessagePageRequest(threadId: ThreadId, pageNumber: PageNumber)

    fun onTelvaViaClick(telvaViaId: TelvaViaId)

    fun onMentionClick(threadId: ThreadId, mentionText: String)

    /**
     * Here userId is a raw String, unlike the UserId value taken by the user click callbacks.
     */
    fun onMessageLongClick(threadId: ThreadId, messageId: String, userId: String)

    /**
     * Receives the reactions as they stood before the change, so the handler can work out the new
     * set from the tapped type.
     */
    fun onReactionsChange(threadId: ThreadId, messageId: String, reactionType: MessageReactionType, currentReactions: List<ContactMessageReaction>)

    fun onUserClick(userId: UserId, userName: String)

    fun onUserNameClick(userId: UserId, userName: String)

    fun onThreadOpen(threadId: ThreadId)
}
