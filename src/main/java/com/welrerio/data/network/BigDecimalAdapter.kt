/*
 * Moshi adapter that reads JSON strings into BigDecimal, passes null through as null, and does not
 * support writing.
 */
package com.welrerio.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(bigDecimal: String?): BigDecimal? {
        return if (bigDecimal != null) {
            // The string constructor keeps the scale, so "1.50" stays 1.50, and it throws
            // NumberFormatException on malformed text.
            BigDecimal(bigDecimal)
        } else {
            null
        }
    }

    @ToJson
    fun toJson(bigDecimal: BigDecimal): Any {
        throw UnsupportedOperationException("BigDecimalAdapter")
    }
}
