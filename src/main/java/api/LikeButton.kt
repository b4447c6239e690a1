/*
 * Decodes FeedBody polymorphically. The whole value is read as a map, its "type" field selects a
 * FeedBodyType, and the "body" field is decoded with the adapter for that type's bodyClass.
 * Encoding is not supported.
 */
package api

import com.welrerio.domain.entity.FeedBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LikeButton {
    /**
     * Feed Api 用
     * [FeedBody] Json 変換アダプター
     */
    class FeedBodyAdapter(
        private val moshi: Moshi,
    ) : JsonAdapter<FeedBody>() {
        override fun fromJson(reader: JsonReader): FeedBody? {
            return reader.readJsonValue()?.let { json ->
                json as Map<*, *>
                // A missing or unlisted type throws IllegalArgumentException from valueOf, not
                // JsonDataException.
                val feedBodyType = FeedBodyType.valueOf(json["type"].toString())
                // A null body, or one that decodes to null, becomes JsonDataException.
                moshi.adapter(feedBodyType.bodyClass).fromJsonValue(json["body"]) as FeedBody?
                    ?: throw JsonDataException()
            }
        }

        override fun toJson(writer: JsonWriter, value: FeedBody?) {
            throw UnsupportedOperationException("FeedBodyAdapterFactory")
        }
    }

}
