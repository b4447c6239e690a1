/*
 * Carries one synced record as Moshi decodes it, keeping the update time as the raw string from
 * the "lastUpdateTime" JSON field. It implements PhoneCallTelvaVia by deriving name and
 * lastUpdateTime from the decoded fields.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.DateType
import com.squareup.moshi.Json
import java.util.Date

data class TelvaViaSync(
    override val id: String,
    override val personId: String?,
    val companyId: String?,
    val owner: OwnerSync?,
    override val entryStatus: TelvaViaEntryStatus,
    @Json(name = "lastUpdateTime")
    val lastUpdateTimeAsString: String,
    val exchangeDate: Date?,
    override val companyName: String?,
    val companyNameReading: String?,
    val isResigned: Boolean,
    override val departmentName: String?,
    override val title: String?,
    override val lastName: String?,
    override val firstName: String?,
    val lastNameReading: String?,
    val firstNameReading: String?,
    override val tel: String?,
    override val secondTel: String?,
    val email: String?,
    override val mobile: String?,
    val url: String?,
    val address: Address?,
    val groupKey: String?,
    val isEcardExchanged: Boolean
) : PhoneCallTelvaVia {
    /**
     * Builds a new Name from firstName and lastName on every read, passing nulls through
     * unchanged.
     */
    override val name: Name
        get() = Name(firstName, lastName)
    /**
     * Parsed once, on first access rather than at construction, and then cached. If ApiDate.parse
     * yields null, the !! throws at that first read.
     */
    override val lastUpdateTime: Date by lazy {
        ApiDate.parse(lastUpdateTimeAsString, DateType.DateTimeWithZone)!!
    }
}
