package com.welrerio.data.network

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TelvaViaCountryCodeSpecifiedAdapter {

    @FromJson
    fun fromJson(telvaViaCountryCode: String?): TelvaViaCountryCodeSpecified? {
        return if (telvaViaCountryCode != null) {
            // Matches on code, not name; an unknown code yields null, unlike
            // TelvaViaCountryCodeAdapter's OTHER fallback.
            TelvaViaCountryCodeSpecified.allCodes().find { it.code == telvaViaCountryCode }
        } else {
            null
        }
    }

    @ToJson
    fun toJson(telvaViaCountryCode: TelvaViaCountryCodeSpecified): String {
        return telvaViaCountryCode.code
    }
}
