/*
 * Moshi adapter that writes a Base64Image as its toString text; reading from JSON always throws
 * UnsupportedOperationException.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.Base64Image
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class Base64ImageAdapter {
    @FromJson
    fun fromJson(base64Image: String?): Any {
        throw UnsupportedOperationException("Base64ImageAdapter")
    }

    @ToJson
    fun toJson(src: Base64Image): String = src.toString()
}
