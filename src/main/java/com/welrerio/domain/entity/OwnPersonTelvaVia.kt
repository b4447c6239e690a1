/*
 * Holds one immutable, serializable record per listed card: who and where the person is, contact
 * details, entry status, exchange and issue dates, tags, and several flags. Most fields are
 * nullable. The only behaviour is building a full name from the two name fields.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.io.Serializable
import java.util.Date

/**
 * 自社名刺一覧情報
 */
data class OwnPersonTelvaVia(
    val telvaViaId: String,
    val personId: String?,
    val companyId: String?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val email: String?,
    val fax: String?,
    val address: Address?,
    val mobile: String?,
    val url: String?,
    val entryStatus: TelvaViaEntryStatus,
    val exchangeDate: Date?,
    val issuedDate: Date?,
    val newsSourceType: PersonnelChangeSourceType,
    val lastUpdateTime: Date,
    val memo: String?,
    val public: Boolean,
    val tags: List<OwnPersonTelvaViaTag>?,
    val isOldInformation: Boolean,
    val isEcardExchanged: Boolean,
    val countryCode: TelvaViaCountryCode?,
    val isCreatedFromZenroZa: Boolean
) : Serializable {

    /**
     * Passes the first name, then the last name, into Name and returns its toString, so Name
     * decides the order, separators and handling of null parts.
     */
    fun getFullName(): String = Name(firstName, lastName).toString()
}
