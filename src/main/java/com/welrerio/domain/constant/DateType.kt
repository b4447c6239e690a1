package com.welrerio.domain.constant

import com.welrerio.domain.entity.ApiDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日時の書式の種類
 */
enum class DateType(private val pattern: String) {
    DateTime("yyyy/MM/dd HH:mm"),
    DateJp("yyyy/MM/dd"),
    // XXX is the ISO 8601 offset ("+09:00", "Z" for UTC), which Android's ZZZZZ also gives and
    // which the JVM's SimpleDateFormat, unlike ZZZZZ, reads back.
    DateTimeWithZone("yyyy-MM-dd'T'HH:mm:ssXXX"),
    Date("yyyy-MM-dd"),
    TimeWithZone("HH:mm:ssXXX"),
    Time("HH:mm");

    fun format(date: Date): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. Locale.US keeps the output independent of the device locale.
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return dateFormat.format(date)
    }

    fun parse(source: String): ApiDate {
        val format = SimpleDateFormat(pattern, Locale.US)
        val parsed = format.parse(source)
        return ApiDate(parsed!!, this)
    }
}
