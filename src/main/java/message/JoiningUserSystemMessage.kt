/*
 * Holds a serializable system message with ids, a trigger user and mentioned users, reading
 * postedTime as the nullable _postedTime and exposing it as non-null.
 */
package message

import app.serializer.DateTimeWithTimeZoneSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.datetime.Instant

@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.JoiningUserSystemMessage")
data class JoiningUserSystemMessage(
    override val threadId: String,
    override val messageId: String,
    /** use [postedTime] */
    @Suppress("PropertyName")
    @SerialName("postedTime")
    @Serializable(with = DateTimeWithTimeZoneSerializer::class)
    private val _postedTime: Instant?,
    val triggerUser: MessageUser,
    val mentionedUsers: List<MessageUser>,
) : SystemMessage() {
    /**
     * This property is left out of serialization and computed at construction, so a payload whose
     * postedTime is null throws IllegalArgumentException.
     */
    @Transient
    override val postedTime: Instant = requireNotNull(_postedTime)
}
