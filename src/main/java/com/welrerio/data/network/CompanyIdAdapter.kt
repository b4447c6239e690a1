/*
 * Moshi adapter that wraps a JSON string as a CompanyId and supports reading only; toJson throws
 * UnsupportedOperationException.
 */
package com.welrerio.data.network

import com.welrerio.domain.entity.CompanyId
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class CompanyIdAdapter {

    @FromJson
    fun fromJson(companyId: String?): CompanyId {
        return if (companyId != null) {
            CompanyId(companyId)
        } else {
            // A null string fails the whole parse with JsonDataException rather than yielding a
            // null CompanyId.
            throw JsonDataException("Company ID is null")
        }
    }

    @ToJson
    fun toJson(companyId: CompanyId): Any {
        throw UnsupportedOperationException("CompanyIdAdapter")
    }
}
