package threadstate

import mention.MentionUser

/** The message input of the thread screen: writing a new message, or editing one. */
sealed class ComposerState {

    /** The ids of the users mentioned in the text. */
    abstract val mentionedIds: List<String>

    /** A new message; [mentionCandidates] are the users it may mention. */
    data class New(
        val mentionCandidates: List<MentionUser>,
        override val mentionedIds: List<String> = emptyList(),
    ) : ComposerState()

    /** Editing a message already posted. */
    sealed class Edit : ComposerState() {
        abstract val currentText: String

        /** The message [messageId]: its text, mentions (user ids) and attached card as edited and as posted. */
        data class Message(
            val messageId: String,
            val text: String,
            val originalText: String,
            val mentions: List<String>,
            val originalMentions: List<String>,
            val telvaVia: String?,
            val originalTelvaVia: String?,
        ) : Edit() {
            override val currentText: String get() = text
            override val mentionedIds: List<String> get() = mentions
        }
    }
}
