/*
 * Moshi qualifier adapter: String properties marked @NullToEmptyString read JSON null as an empty
 * string and write their value unchanged.
 */
package com.welrerio.data.network

import com.welrerio.domain.utility.NullToEmptyString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.io.IOException

class NullToEmptyStringAdapter {
    @NullToEmptyString
    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): String {
        val value: String? = if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull<String>()
            null
        } else {
            reader.nextString()
        }
        return value ?: ""
    }

    @ToJson
    fun toJson(@NullToEmptyString value: String?): String? {
        // Writing passes the value through, so a null that was read as "" is written back as "",
        // not as null.
        return value
    }
}
