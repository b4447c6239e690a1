/*
 * Models a company-linked user parsed from JSON; the raw latest exchange date is wrapped in an
 * ApiDate when the object is built.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class CompanyFamiliarUser(
    val id: String,
    val name: String,
    val mainDepartment: Department,
    val rank: Int,
    // 保有名刺数
    val ownedTelvaViaNumber: Int,
    @Json(name = "latestTelvaViaExchangeDate")
    private var _latestTelvaViaExchangeDate: Date? = null
) : Serializable {
    /**
     * Set once at construction, so later writes to the private var don't show here; null stays
     * null.
     */
    @Transient
    val latestTelvaViaExchangeDate: Date? =
        _latestTelvaViaExchangeDate?.let { ApiDate(it, DateType.Date) }

    val hasDepartment: Boolean
        get() = mainDepartment.name.isNotBlank()

    data class Department(
        val id: String,
        val name: String
    ) : Serializable
}
