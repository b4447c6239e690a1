package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import java.util.Date

/**
 * Has no owner, unlike NewsRelatedNewTelvaVia; every field except id may be null.
 */
data class NewsRelatedOldTelvaVia(
    val id: String,
    val companyId: String?,
    val companyName: String?,
    val lastName: String?,
    val firstName: String?,
    val departmentName: String?,
    val title: String?,
    val exchangeDate: Date?,
    val address: NewsRelatedTelvaViaAddress?,
    val countryCode: TelvaViaCountryCode?
)
