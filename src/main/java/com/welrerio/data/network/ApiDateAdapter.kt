/*
 * Moshi adapter that writes ApiDate values as their toString text; reading an ApiDate from JSON is
 * not supported.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.ApiDate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ApiDateAdapter {
    @FromJson
    fun fromJson(apiDate: String?): ApiDate {
        throw UnsupportedOperationException("ApiDateAdapter")
    }

    @ToJson
    fun toJson(src: ApiDate): String = src.toString()
}
