/*
 * Holds a summary of a person's entry as read from JSON. Moshi maps the three date keys onto
 * private fields, and public properties wrap those dates with a date format. The person's name is
 * built from first and last name on each read.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaImportance
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.utility.NullToEmptyString

import java.util.Date

import com.squareup.moshi.Json

/**
 * Only the three raw date fields are private, so callers read dates through the wrapped properties
 * below.
 */
data class TelvaViaMinimum(
    val id: String,
    @NullToEmptyString val personId: String,
    val companyId: String?,
    val owner: User?,
    val entryStatus: TelvaViaEntryStatus,
    val entryDueDate: Date?,
    val entryLanguage: String?,
    @Json(name = "registeredTime") private val _registeredTime: Date?,
    @Json(name = "lastUpdateTime") private val _lastUpdateTime: Date?,
    @Json(name = "exchangeDate") private val _exchangeDate: Date?,
    val importance: TelvaViaImportance?,
    val companyName: String?,
    val isResigned: Boolean,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val lastNameReading: String?,
    val firstNameReading: String?,
    val tel: String?,
    val email: String?,
    val fax: String?,
    val address: Address,
    val companyNameReading: String?,
    val issuedDate: Date?,
    val newsSource: PersonnelChangeSourceType,
    val isEcardExchanged: Boolean,
    val groupKey: String
) {

    // The raw dates are exposed wrapped with their date format.
    @Transient
    val registeredTime = _registeredTime?.let { ApiDate(it, DateType.DateTimeWithZone) }

    /**
     * A null date stays null; otherwise it is paired with the zoned date-time format, as
     * registeredTime is.
     */
    @Transient
    val lastUpdateTime = _lastUpdateTime?.let { ApiDate(it, DateType.DateTimeWithZone) }

    /**
     * Unlike the two timestamps, the exchange date uses the DateJp format.
     */
    @Transient
    val exchangeDate = _exchangeDate?.let { ApiDate(it, DateType.DateJp) }

    /**
     * This getter has no backing field, so a new Name is made on every access and nothing is
     * stored for it.
     */
    val name get() = Name(firstName, lastName)
}
