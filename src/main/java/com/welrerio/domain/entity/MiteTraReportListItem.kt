/*
 * A report list row whose raw JSON strings are wrapped into typed values when read.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json
import app.model2.CompanyName
import java.util.Date

/**
 * Moshi maps the companyId and companyName JSON keys to the private raw fields.
 */
data class MiteTraReportListItem(

        @Json(name = "companyId") private val _companyId: String,

        @Json(name = "companyName") private val _companyName: String?,

        /** 最終更新日 */
        val lastUpdatedDateTime: Date,

        /** 最終交換日 */
        val lastExchangedDateTime: Date?,

        /** フォロー中の場合、フォローし始めた日 */
        val followedDateTime: Date?
) {

    /**
     * Builds a new CompanyId on every access.
     */
    val companyId: CompanyId
        get() = CompanyId(_companyId)

    /**
     * A null raw name stays null instead of being wrapped into a CompanyName.
     */
    val companyName: CompanyName?
        get() = _companyName?.let { CompanyName(it) }
}
