package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.io.Serializable
import java.util.Date

/**
 * Java serialization writes every property, so Address, TelvaViaOwner, CompanyId and each
 * TagRelatedTelvaVia, plus the list holding them, must be Serializable too; otherwise writing an
 * instance throws NotSerializableException.
 */
data class TelvaViaRelatedItems(
    val id: String,
    val personId: String,
    val companyId: CompanyId?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val email: String?,
    val fax: String?,
    val address: Address,
    val mobile: String?,
    val url: String?,
    val entryStatus: TelvaViaEntryStatus,
    val exchangeDate: Date?,
    val issuedDate: Date?,
    val newsSourceType: PersonnelChangeSourceType,
    val lastUpdateTime: Date,
    val memo: String?,
    val tags: List<TagRelatedTelvaVia>,
    val owner: TelvaViaOwner,
    val isEcardExchanged: Boolean,
    val countryCode: TelvaViaCountryCode?
): Serializable
