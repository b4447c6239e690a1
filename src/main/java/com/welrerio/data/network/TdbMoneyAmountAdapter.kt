/*
 * Moshi read-only adapter that parses a JSON string as an Int and wraps it with TdbMoneyAmount.of;
 * null stays null.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.TdbMoneyAmount
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TdbMoneyAmountAdapter {
    @FromJson
    fun fromJson(tdbMoneyAmount: String?): TdbMoneyAmount? {
        return if (tdbMoneyAmount != null) {
            // toInt throws NumberFormatException for decimals like "1.5" and for values past the
            // Int range like "3000000000".
            TdbMoneyAmount.of(tdbMoneyAmount.toInt())
        } else {
            null
        }
    }

    @ToJson
    fun toJson(tdbMoneyAmount: TdbMoneyAmount): Any {
        throw UnsupportedOperationException("TdbMoneyAmountAdapter")
    }
}
