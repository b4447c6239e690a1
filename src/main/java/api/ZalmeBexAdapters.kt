/*
 * Holds an adapter that decodes ZalmeBex JSON by choosing the source-info class from
 * newsSourceType through SourceInfoType.infoClass, with UNKNOWN as the fallback, and pairing the
 * decoded info with feedId; it cannot serialize.
 */
package api

import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.ZalmeBexSourceInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZalmeBexAdapters {

    class ZalmeBexAdapter(private val moshi: Moshi) : JsonAdapter<ZalmeBex<*>?>() {

        override fun fromJson(reader: JsonReader): ZalmeBex<*>? =
            when (val news = reader.readJsonValue() as Map<String, Any?>?) {
                null -> null
                else -> {
                    val sourceType = try {
                        SourceInfoType.valueOf(news["newsSourceType"].toString())
                    } catch (e: IllegalArgumentException) {
                        SourceInfoType.UNKNOWN
                    }
                    // feedId is stringified from the raw map value, so a missing key gives "null".
                    // A JSON number such as 12 gives "12.0", since readJsonValue reads numbers as
                    // Double.
                    val feedId = news["feedId"].toString()
                    val source = moshi.adapter(sourceType.infoClass)
                        .fromJsonValue(news["newsSourceInfo"]) as ZalmeBexSourceInfo?
                        ?: throw JsonDataException()

                    ZalmeBex(feedId, source)
                }
            }

        override fun toJson(writer: JsonWriter, value: ZalmeBex<*>?) {
            throw UnsupportedOperationException("ZalmeBexAdapterFactory")
        }
    }
}
