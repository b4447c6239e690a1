/*
 * Moshi adapter between JSON strings and java.util.Date: reading delegates to ApiDate.parse, which
 * may return null, and writing formats with DateType.DateTimeWithZone.
 */
package com.welrerio.data.network

import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateAdapter {

    @FromJson
    fun fromJson(date: String): Date? {
        return ApiDate.parse(date)
    }

    @ToJson
    fun toJson(date: Date): String {
        return DateType.DateTimeWithZone.format(date)
    }
}
