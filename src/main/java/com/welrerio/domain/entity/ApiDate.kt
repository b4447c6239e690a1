/*
 * Date subclass whose toString formats through its DateType, with a companion that parses API
 * strings. parse(String) returns the result of the first DateType, in entries order, that parses
 * without a ParseException. parse(String, DateType) uses only the given type. Both return null
 * when parsing fails.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import java.text.ParseException
import java.util.Date

/**
 * API日付のフォーマット形式
 * @param date [Date]
 * @param dateType 文字列化するときのパターン
 */
class ApiDate(date: Date, private val dateType: DateType) : Date(date.time) {

    /**
     * Dateを文字列化する
     */
    override fun toString(): String = dateType.format(this)

    companion object {

        // Drops fractional seconds, so "10:20:30.123+09:00" becomes "10:20:30+09:00"; input
        // without a dot is left unchanged.
        private val dateTimeMillisWithZoneRegex =
            Regex("(.*?\\d\\d:\\d\\d:\\d\\d)\\.\\d*(.*)")

        /**
         * 文字列から [Date] を作成する
         * @param dateString 変換対象の文字列
         */
        fun parse(dateString: String): Date? {
            DateType.entries.forEach {
                try {
                    return it.parse(dateString)
                } catch (e: ParseException) {
                    // Do nothing
                }
            }
            return null
        }

        /**
         * 文字列から [Date] を作成する
         * @param dateString 変換対象の文字列
         * @param dateType 変換した文字列のパターン
         */
        fun parse(dateString: String, dateType: DateType): Date? {
            try {
                return when (dateType) {
                    // The fraction is removed before the zoned pattern parses the string.
                    DateType.DateTimeWithZone ->
                        dateType.parse(dateTimeMillisWithZoneRegex.replaceFirst(dateString, "$1$2"))
                    else -> dateType.parse(dateString)
                }
            } catch (e: ParseException) {
                // Do nothing
            }
            return null
        }
    }
}
