/*
 * Common base for system messages, serialized through MessageBodySerializer.
 */
package message

import app.serializer.MessageBodySerializer
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable(with = MessageBodySerializer::class)
sealed class SystemMessage {
    /**
     * This empty companion gives a receiver for extension functions on SystemMessage.
     */
    companion object;

    abstract val threadId: String
    abstract val messageId: String
    abstract val postedTime: Instant
}
