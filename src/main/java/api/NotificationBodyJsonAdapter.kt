/*
 * Decodes a polymorphic NotificationBody from a JSON object: its type field picks a
 * NotificationType, and its body field is decoded with that type's class. Writing is not
 * supported.
 */
package api

import com.welrerio.domain.entity.NotificationBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationBodyJsonAdapter(@Suppress("UNUSED") val moshi: Moshi) :
    JsonAdapter<NotificationBody>() {
    override fun fromJson(reader: JsonReader): NotificationBody? {
        @Suppress("UNCHECKED_CAST")
        val value = reader.readJsonValue() as Map<String, Any?>? ?: return null
        val type = try {
            NotificationType.valueOf("${value["type"]}")
        } catch (e: IllegalArgumentException) {
            // 未知の type は UNKNOWN として扱う
            NotificationType.UNKNOWN
        }
        // If the adapter for the chosen class returns null, the result becomes a JsonDataException
        // instead of being returned.
        return moshi.adapter(type.bodyClass).fromJsonValue(value["body"])
            ?: throw JsonDataException()
    }

    override fun toJson(writer: JsonWriter, value: NotificationBody?) {
        throw UnsupportedOperationException("NotificationBodyAdapterFactory")
    }
}
