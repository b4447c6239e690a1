/*
 * Decodes a message body from a JSON envelope holding a type string and a nested body object. The
 * type picks the concrete serializer that reads the body. It works only under kotlinx Json
 * decoding, and serializing writes nothing. The file-level suppression and opt-in allow this
 * object to build its descriptor from the library's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import message.JoiningUserSystemMessage
import message.MailTaggingTaskAddUserSystemMessage
import message.MailTaggingTaskRequestSystemMessage
import message.MessageBody
import message.UserMessage2

object MessageBodySerializer : KSerializer<MessageBody> {
    // Only decoding is supported; encoding writes nothing.
    override fun serialize(encoder: Encoder, value: MessageBody) {}

    override fun deserialize(decoder: Decoder): MessageBody {
        // Raw element access and decoder.json for the nested decode both need a JsonDecoder; any
        // other decoder fails here with IllegalArgumentException.
        require(decoder is JsonDecoder)
        val jsonObject = decoder.decodeJsonElement()
        require(jsonObject is JsonObject)
        // A missing type, or a JSON null type, fails with IllegalStateException. A missing body
        // fails the same way, and a body that is not an object makes jsonObject throw.
        val messageType = jsonObject["type"]?.jsonPrimitive?.contentOrNull ?: error("Missing 'type' field")
        val bodyJson = jsonObject["body"]?.jsonObject ?: error("Missing 'body' field")
        // Type names match exactly and case-sensitively. For example, "USER_MESSAGE" reads the
        // body with UserMessage2's serializer, and any unlisted type throws instead of falling
        // back.
        return when (messageType) {
            "USER_MESSAGE" -> decoder.json.decodeFromJsonElement(UserMessage2.serializer(), bodyJson)
            "MAIL_TAGGING_TASK_REQUEST_SYSTEM_MESSAGE" ->
                decoder.json.decodeFromJsonElement(MailTaggingTaskRequestSystemMessage.serializer(), bodyJson)

            "MAIL_TAGGING_TASK_ADD_USER_SYSTEM_MESSAGE" ->
                decoder.json.decodeFromJsonElement(MailTaggingTaskAddUserSystemMessage.serializer(), bodyJson)

            "JOINING_USER_SYSTEM_MESSAGE" ->
                decoder.json.decodeFromJsonElement(JoiningUserSystemMessage.serializer(), bodyJson)

            else -> error("Unknown message type: $messageType")
        }
    }

    /**
     * The descriptor has no elements; it only names the type for the serialization library.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.message.MessageBody", null, 0)
}
