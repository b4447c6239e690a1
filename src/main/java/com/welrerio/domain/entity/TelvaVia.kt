/*
 * Holds one entry record with its contact fields, status flags and access data, mapped from JSON
 * with Moshi. Date fields arrive as strings under their JSON names and are stored in private or
 * string-typed properties. Public Date views parse them through ApiDate only on first read, then
 * keep the result. Status checks compare entryStatus against single enum values.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaImportance
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.utility.NullToFalse
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class TelvaVia(
    val id: String,
    val personId: String?,
    val companyId: String?,
    val owner: User?,
    val entryStatus: TelvaViaEntryStatus,
    @Json(name = "entryDueDate")
    private val _entryDueDate: String?,
    val entryLanguage: String?,
    @Json(name = "registeredTime")
    private val _registeredTime: String,
    @Json(name = "lastUpdateTime")
    val lastUpdateTimeAsString: String,
    @Json(name = "exchangeDate")
    private var _exchangeDate: String?,
    @Json(name = "issuedDate")
    private val _issuedDate: String?,
    val newsSource: PersonnelChangeSourceType,
    val importance: TelvaViaImportance?,
    var companyName: String?,
    var departmentName: String?,
    var title: String?,
    var lastName: String?,
    var firstName: String?,
    var lastNameReading: String?,
    var firstNameReading: String?,
    var tel: String?,
    var email: String?,
    var fax: String?,
    val address: Address?,
    val groupKey: String?,
    var companyNameReading: String?,
    var companyNameEnglish: String?,
    var secondTel: String?,
    var mobile: String?,
    var url: String?,
    val address2: Address?,
    var tel2: String?,
    var secondTel2: String?,
    var fax2: String?,
    var mobile2: String?,
    var email2: String?,
    var url2: String?,
    var additionalInfo: String?,
    var memo: String?,
    @NullToFalse
    val exportedByViewer: Boolean,
    @NullToFalse
    val exportedByFileAPI: Boolean,
    @NullToFalse
    val unreachableEmail: Boolean,
    @NullToFalse
    val unreachableAddress: Boolean,
    @NullToFalse
    val unreachableTel: Boolean,
    @NullToFalse
    val unreachableFax: Boolean,
    val transferredToSalesforce: Boolean,
    val acl: TelvaViaAcl?,
    val updatable: Boolean,
    val countryCode: TelvaViaCountryCode?
) : Serializable {

    // Fills every parameter with a fixed default: empty strings for id, the registered and
    // last-update times and groupKey, AVAILABLE and NONE for the enums, false for every Boolean
    // and null elsewhere. The order must match the primary constructor exactly.
    private constructor() : this(
        "", null, null, null, TelvaViaEntryStatus.AVAILABLE, null, null, "", "", null, null,
        PersonnelChangeSourceType.NONE, null, null, null, null, null, null, null, null, null, null, null, null,
        "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
        false, false, false, false, false, null, false, null
    )

    val lastUpdateTime: Date by lazy {
        // Parsed once as a date-time with zone; the !! means a null parse result throws
        // NullPointerException on first access.
        ApiDate.parse(lastUpdateTimeAsString, DateType.DateTimeWithZone)!!
    }

    val exchangeDate: Date? by lazy {
        // Null when the raw string is absent; ApiDate.parse may also return null, which is then
        // cached.
        _exchangeDate?.let { ApiDate.parse(it, DateType.DateJp) }
    }

    val issuedDate: Date? by lazy {
        _issuedDate?.let { ApiDate.parse(it, DateType.DateJp) }
    }

    // Builds a new Name on every read, so edits to the mutable firstName or lastName show up at
    // once, unlike the cached lazy dates.
    val name: Name get() = Name(firstName, lastName)

    // Both checks read the same entryStatus, so at most one of them is true.
    fun isAvailable() = entryStatus == TelvaViaEntryStatus.AVAILABLE

    fun isUnreadable() = entryStatus == TelvaViaEntryStatus.UNREADABLE
}
