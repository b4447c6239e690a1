/*
 * Holds a serializable system message with ids, a trigger user and a list of added users, sharing
 * the nullable-field pattern used for postedTime.
 */
package message

import app.serializer.DateTimeWithTimeZoneSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.datetime.Instant

@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.MailTaggingTaskAddUserSystemMessage")
data class MailTaggingTaskAddUserSystemMessage(
    override val threadId: String,
    override val messageId: String,
    val triggerUser: MessageUser,
    /** use [postedTime] */
    @Suppress("PropertyName")
    @SerialName("postedTime")
    @Serializable(with = DateTimeWithTimeZoneSerializer::class)
    private val _postedTime: Instant?,
    val addedUsers: List<MessageUser>,
) : SystemMessage() {
    /**
     * This property is computed from _postedTime and is not written back out. A null postedTime
     * value in the input makes construction fail with IllegalArgumentException.
     */
    @Transient
    override val postedTime: Instant = requireNotNull(_postedTime)
}
