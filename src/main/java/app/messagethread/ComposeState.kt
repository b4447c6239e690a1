/*
 * Models the compose box as a sealed hierarchy: one case for starting a new thread and, under
 * ThreadSubmitAction, cases for posting into or editing a message in an existing thread. Every
 * case carries the text, its selection, telvaViaIds and a sending flag, so code can read these
 * without checking which case it holds.
 */
package app.messagethread

import mention.MentionUser

sealed class ComposeState {

    abstract val selection: TextRange
    abstract val message: String
    abstract val telvaViaIds: List<String>
    abstract val sending: Boolean

    data class CreateThread(
        override val message: String,
        override val selection: TextRange,
        override val telvaViaIds: List<String>,
        override val sending: Boolean,
        val initialMentionUsers: List<MentionUser>,
    ) : ComposeState()

    /**
     * Groups the cases that target an existing thread, so threadId can be read without telling
     * posting from editing.
     */
    sealed class ThreadSubmitAction : ComposeState() {
        abstract val threadId: String

        data class PostMessage(
            override val message: String,
            override val selection: TextRange,
            override val telvaViaIds: List<String>,
            override val sending: Boolean,
            override val threadId: String,
        ) : ThreadSubmitAction()

        /**
         * The initial fields hold the values the edit began with, next to the current message,
         * telvaViaIds and contactId.
         */
        data class EditMessage(
            override val message: String,
            override val selection: TextRange,
            override val telvaViaIds: List<String>,
            override val sending: Boolean,
            override val threadId: String,
            val messageId: String,
            val contactId: String?,
            val initialMessage: String,
            val initialTelvaViaIds: List<String>,
            val initialContactId: String?,
        ) : ThreadSubmitAction()
    }

    /**
     * Start and end offsets into message; nothing here checks that start is not after end.
     */
    data class TextRange(val start: Int, val end: Int)
}
