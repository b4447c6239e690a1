package com.welrerio.data.network

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TelvaViaCountryCodeAdapter {

    @FromJson
    fun fromJson(telvaViaCountryCode: String?): TelvaViaCountryCode? {
        return if (telvaViaCountryCode != null) {
            // Matches on name; any unrecognized non-null value maps to OTHER rather than failing,
            // so new codes still parse.
            TelvaViaCountryCode.allCodes().find { it.name == telvaViaCountryCode }
                ?: TelvaViaCountryCode.OTHER
        } else {
            null
        }
    }

    @ToJson
    fun toJson(telvaViaCountryCode: TelvaViaCountryCode): Any {
        throw UnsupportedOperationException("TelvaViaCountryCodeAdapter")
    }
}
