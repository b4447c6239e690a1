/*
 * Entries of a chat history list: day separators, messages from another user or the current user,
 * and system messages about joining users and mail tagging tasks.
 */
package app.chat.history

sealed class MessageState {
    /**
     * Only days other than today and yesterday carry a date string.
     */
    sealed class RelativeDay : MessageState() {
        object Today : RelativeDay()
        object Yesterday : RelativeDay()
        data class OtherDay(val date: String) : RelativeDay()
    }

    /**
     * Unlike MyMessage, this carries the sender's id and name and has no editing flag.
     */
    data class OtherUserMessage(
        val userId: String,
        val userName: String,
        val messageId: String,
        val message: String,
        val mentionedBizCards: List<MentionedTelvaVia>,
        val postedTime: String,
        val likeCount: ReactionCount,
        val likeButton: MessageThreadLikeButton,
        val edited: Boolean,
        val contactButton: SectionState
    ) : MessageState()

    /**
     * This keeps the edited and editing flags apart, so both can be set at once.
     */
    data class MyMessage(
        val messageId: String,
        val message: String,
        val mentionedBizCards: List<MentionedTelvaVia>,
        val postedTime: String,
        val likeCount: ReactionCount,
        val likeButton: MessageThreadLikeButton,
        val edited: Boolean,
        val editing: Boolean,
        val contactButton: SectionState
    ) : MessageState()

    /**
     * This has the same fields as MailTaggingTaskAddUserSystemMessage, so only the type tells them
     * apart.
     */
    data class JoiningUserSystemMessage(
        val messageId: String,
        val postedTime: String,
        val triggerUserName: String,
        val mentionedUser: MentionSummary
    ) : MessageState()

    /**
     * This is the only system message with a reaction count and like button.
     */
    data class MailTaggingTaskRequestSystemMessage(
        val messageId: String,
        val triggerUserName: String,
        val mailPurpose: String,
        val deadline: String,
        val postedTime: String,
        val likeCount: ReactionCount,
        val likeButton: MessageThreadLikeButton
    ) : MessageState()

    data class MailTaggingTaskAddUserSystemMessage(
        val messageId: String,
        val postedTime: String,
        val triggerUserName: String,
        val mentionedUser: MentionSummary
    ) : MessageState()
}
