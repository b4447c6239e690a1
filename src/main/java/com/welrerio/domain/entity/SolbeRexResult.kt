/*
 * Represents one card result, built either from JSON or from a synced or cached record. Both dates
 * are kept as raw strings and parsed lazily on first read. The two from factories turn their
 * sources into that same string form, so every instance reads its dates through the same lazy
 * parsers. The exchange, legacyDepartmentTitle and name getters build new view objects from the
 * stored fields on each access.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.DateType

import app.navigation2.LabeledText

import search.Exchange
import search.ExchangeDateState

import com.squareup.moshi.Json

import java.util.Date

data class SolbeRexResult(
    val id: String,
    val personId: String?,
    val owner: SolbeRexResultOwner?,
    val entryStatus: TelvaViaEntryStatus,
    @Json(name = "lastUpdateTime")
    private val _lastUpdateTime: String,
    @Json(name = "exchangeDate")
    private val _exchangeDate: String?,
    val lastName: String?,
    val firstName: String?,
    val companyName: String?,
    val isResigned: Boolean,
    val departmentName: String?,
    val title: String?,
    val isEcardExchanged: Boolean,
    val groupKey: String
) {
    // No-argument constructor with default values.
    private constructor() : this(
        "",
        null,
        null,
        TelvaViaEntryStatus.AVAILABLE,
        "",
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        false,
        ""
    )

    /**
     * Parsed once on first access and then cached. The !! throws if ApiDate.parse returns null, so
     * a missing or unparseable timestamp fails at first read, not at construction.
     */
    val lastUpdateTime: Date by lazy {
        ApiDate.parse(_lastUpdateTime, DateType.DateTimeWithZone)!!
    }

    /**
     * Null when no raw date was given, and also when parsing returns null.
     */
    val exchangeDate: Date? by lazy {
        _exchangeDate?.let { ApiDate.parse(it, DateType.DateJp) }
    }

    /**
     * Recomputed on every read. It is null when there is no owner, and it is Undated rather than
     * null when an owner exists but exchangeDate is null.
     */
    val exchange: Exchange?
        get() = owner?.let {
            Exchange(
                LabeledText(
                    it.name,
                    it.mainDepartment.name
                ),
                exchangeDate?.let { exchangeDate ->
                    ExchangeDateState.Exists(exchangeDate)
                } ?: ExchangeDateState.Undated
            )
        }

    /**
     * A new object is built on each read, and either department or title may be null.
     */
    val legacyDepartmentTitle: LegacyDepartmentTitle
        get() = LegacyDepartmentTitle(
            departmentName,
            title
        )

    /**
     * Name takes firstName first, then lastName.
     */
    val name: Name
        get() = Name(firstName, lastName)

    companion object {
        // Both dates are formatted to text with the same DateType that the matching lazy getter
        // parses with, so they can be read back. A null groupKey becomes an empty string.
        fun from(telvaVia: TelvaViaSync) = SolbeRexResult(
            id = telvaVia.id,
            personId = telvaVia.personId,
            owner = telvaVia.owner?.let {
                // Here the department name comes from departmentName, while the cached-card
                // overload reads name.
                SolbeRexResultOwner(
                    id = it.id,
                    name = it.name,
                    mainDepartment = SolbeRexResultDepartment(
                        id = it.mainDepartment.id,
                        name = it.mainDepartment.departmentName
                    )
                )
            },
            entryStatus = telvaVia.entryStatus,
            _lastUpdateTime = DateType.DateTimeWithZone.format(telvaVia.lastUpdateTime),
            _exchangeDate = telvaVia.exchangeDate?.let { DateType.DateJp.format(it) },
            lastName = telvaVia.lastName,
            firstName = telvaVia.firstName,
            companyName = telvaVia.companyName,
            isResigned = telvaVia.isResigned,
            departmentName = telvaVia.departmentName,
            title = telvaVia.title,
            isEcardExchanged = telvaVia.isEcardExchanged,
            groupKey = telvaVia.groupKey.orEmpty()
        )

        // A card read back from the local cache (BizCardWithOwner.toTelvaVia), which holds
        // neither the resigned nor the e-card flag: both read false, as there.
        fun from(telvaVia: TelvaVia) = SolbeRexResult(
            id = telvaVia.id,
            personId = telvaVia.personId,
            owner = telvaVia.owner?.let {
                SolbeRexResultOwner(
                    id = it.id,
                    name = it.name,
                    mainDepartment = SolbeRexResultDepartment(id = it.mainDepartment.id, name = it.mainDepartment.name)
                )
            },
            entryStatus = telvaVia.entryStatus,
            _lastUpdateTime = telvaVia.lastUpdateTimeAsString,
            _exchangeDate = telvaVia.exchangeDate?.let { DateType.DateJp.format(it) },
            lastName = telvaVia.lastName,
            firstName = telvaVia.firstName,
            companyName = telvaVia.companyName,
            isResigned = false,
            departmentName = telvaVia.departmentName,
            title = telvaVia.title,
            isEcardExchanged = false,
            groupKey = telvaVia.groupKey.orEmpty()
        )
    }
}
