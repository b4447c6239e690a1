/*
 * Holds a serializable system message with a purpose, a deadline, reactions and the reader's own
 * reaction type. Both timestamps arrive as nullable fields and are checked once at construction.
 * copyWithReactions swaps in new reaction state and keeps everything else.
 */
package message

import app.serializer.DateTimeWithTimeZoneSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.datetime.Instant

@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.MailTaggingTaskRequestSystemMessage")
data class MailTaggingTaskRequestSystemMessage(
    override val threadId: String,
    override val messageId: String,
    val triggerUser: MessageUser,
    val mailPurpose: String,
    @Serializable(with = DateTimeWithTimeZoneSerializer::class)
    @SerialName("deadline")
    @Suppress("PropertyName")
    private val _deadline: Instant?,
    @Serializable(with = DateTimeWithTimeZoneSerializer::class)
    @SerialName("postedTime")
    @Suppress("PropertyName")
    private val _postedTime: Instant?,
    val reactions: List<MessageReaction>,
    val ownReactionType: ReactionType,
) : SystemMessage() {
    /**
     * deadline and postedTime are each required non-null. Either null value makes the constructor
     * throw, including when called from copyWithReactions.
     */
    @Transient
    val deadline: Instant = requireNotNull(_deadline)
    @Transient
    override val postedTime: Instant = requireNotNull(_postedTime)

    /**
     * This builds a new instance from the raw nullable fields and replaces only reactions and
     * ownReactionType. myReactionType becomes ownReactionType, so both non-null checks run again.
     */
    fun copyWithReactions(
        reactions: List<MessageReaction>,
        myReactionType: ReactionType,
    ): MailTaggingTaskRequestSystemMessage =
        MailTaggingTaskRequestSystemMessage(
            threadId = threadId,
            messageId = messageId,
            triggerUser = triggerUser,
            mailPurpose = mailPurpose,
            _deadline = _deadline,
            _postedTime = _postedTime,
            reactions = reactions,
            ownReactionType = myReactionType,
        )
}
