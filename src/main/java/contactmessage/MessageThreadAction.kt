/*
 * Models the message composer as either inactive or active. An active composer holds the draft
 * text, the selected mentions, whether it starts a thread or replies to one, and whether it is a
 * new post or an edit of an existing message. hasContent reads these together to decide whether
 * the draft holds anything.
 */
package contactmessage

import android.os.Parcelable
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId
import js.SelectedTelvaVia
import kotlinx.parcelize.Parcelize

sealed class MessageThreadAction {
    data object Inactive : MessageThreadAction()
    @Parcelize
    data class Active(
        val message: String,
        val messageInputType: ThreadAction,
        val mentionableColleagueList: List<ContactMessageUser>,
        val mentionableGaldaRia: List<SelectedTelvaVia>,
        val actionType: ActiveActionType,
    ) : MessageThreadAction(), Parcelable {
        /**
         * A new thread counts as empty when its only mention is the contact owner. For example, an
         * empty message with one mention whose userId equals contactOwnerId and no other mentions
         * gives false.
         */
        fun hasContent(): Boolean = when (messageInputType) {
            is ThreadAction.CreateNewThread -> {
                // Mentioning only the contact owner does not count as content
                message.isNotEmpty() ||
                    mentionableColleagueList.any { it.userId != messageInputType.contactOwnerId } ||
                    mentionableGaldaRia.isNotEmpty()
            }
            is ThreadAction.ReplyToThread -> {
                // In a reply, any mention counts as content, the contact owner included.
                message.isNotEmpty() ||
                    mentionableColleagueList.isNotEmpty() ||
                    mentionableGaldaRia.isNotEmpty()
            }
        }

        sealed class ActiveActionType : Parcelable {
            @Parcelize
            data class New(val isSending: Boolean) : ActiveActionType()

            /**
             * Keeps the message's starting text and mentions beside the current ones in Active,
             * together with the ids of the thread and message being edited.
             */
            @Parcelize
            data class Edit(
                val threadId: ThreadId,
                val messageId: String,
                val initialMessage: String,
                val initialMentionableColleagueList: List<ContactMessageUser>,
                val initialMentionableGaldaRia: List<SelectedTelvaVia>,
                val isSaving: Boolean,
            ) : ActiveActionType()
        }
    }
}
