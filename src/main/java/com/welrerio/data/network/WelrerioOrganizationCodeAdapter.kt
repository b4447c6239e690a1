/*
 * Moshi adapter that turns a JSON string into a WelrerioOrganizationCode; only deserialization is
 * supported.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class WelrerioOrganizationCodeAdapter {
    @FromJson
    fun fromJson(welrerioOrganizationCode: String?): WelrerioOrganizationCode {
        return if (welrerioOrganizationCode != null) {
            WelrerioOrganizationCode(welrerioOrganizationCode)
        } else {
            // A null code fails the whole parse with JsonDataException rather than leaving the
            // property null.
            throw JsonDataException("WelrerioOrganizationCode is null")
        }
    }

    @ToJson
    fun toJson(companyId: WelrerioOrganizationCode): Any {
        // Writing this type through Moshi always throws UnsupportedOperationException.
        throw UnsupportedOperationException("WelrerioOrganizationCodeAdapter")
    }
}
