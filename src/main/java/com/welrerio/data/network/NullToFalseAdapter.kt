/*
 * Moshi qualifier adapter: Boolean properties marked @NullToFalse read JSON null as false and
 * write their value unchanged.
 */
package com.welrerio.data.network

import com.welrerio.domain.utility.NullToFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.io.IOException

class NullToFalseAdapter {
    @NullToFalse
    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): Boolean {
        val value: Boolean? = if (reader.peek() == JsonReader.Token.NULL) {
            // Consuming the null token keeps the reader aligned on the next value.
            reader.nextNull<Boolean>()
            null
        } else {
            // Non-boolean tokens, such as strings, make nextBoolean throw.
            reader.nextBoolean()
        }
        return value ?: false
    }

    @ToJson
    fun toJson(@NullToFalse value: Boolean): Boolean = value
}
