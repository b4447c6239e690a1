/*
 * Decodes a polymorphic MessageBody from a JSON object: its type field picks a MessageBodyType,
 * and its body field is decoded with that type's class. Writing is not supported.
 */
package api

import com.welrerio.domain.entity.MessageBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageBodyJsonAdapter(@Suppress("UNUSED") val moshi: Moshi) : JsonAdapter<MessageBody>() {
    override fun fromJson(reader: JsonReader): MessageBody? {
        @Suppress("UNCHECKED_CAST")
        val value = reader.readJsonValue() as Map<String, Any?>? ?: return null
        // A missing type becomes the text "null". Nothing here catches what valueOf throws for an
        // unmatched name, and a null body result raises JsonDataException.
        val type = MessageBodyType.valueOf("${value["type"]}")
        return moshi.adapter(type.bodyClass).fromJsonValue(value["body"])
            ?: throw JsonDataException()
    }

    override fun toJson(writer: JsonWriter, value: MessageBody?) {
        throw UnsupportedOperationException("MessageBodyAdapterFactory")
    }
}
