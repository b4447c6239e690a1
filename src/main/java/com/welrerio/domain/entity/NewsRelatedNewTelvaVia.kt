package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import java.util.Date

/**
 * Same fields as NewsRelatedOldTelvaVia plus a required owner; all but id and owner may be null.
 */
data class NewsRelatedNewTelvaVia(
    val id: String,
    val companyId: String?,
    val companyName: String?,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val exchangeDate: Date?,
    val address: NewsRelatedTelvaViaAddress?,
    val owner: NewsRelatedUser,
    val countryCode: TelvaViaCountryCode?
)
