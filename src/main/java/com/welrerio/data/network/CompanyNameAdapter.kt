/*
 * Moshi adapter that wraps a JSON string as a CompanyName and supports reading only; toJson throws
 * UnsupportedOperationException.
 */
package com.welrerio.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import company.CompanyName

class CompanyNameAdapter {
    @FromJson
    fun fromJson(companyName: String?): CompanyName {
        return if (companyName != null) {
            CompanyName(companyName)
        } else {
            // A null name fails the whole parse with JsonDataException rather than leaving the
            // property null.
            throw JsonDataException("Company Name is null")
        }
    }

    @ToJson
    fun toJson(companyName: CompanyName): Any {
        throw UnsupportedOperationException("CompanyNameAdapter")
    }
}
