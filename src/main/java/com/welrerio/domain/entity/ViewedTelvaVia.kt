/*
 * Immutable record of a viewed TelvaVia: person and company details, optional owner, entry status
 * and e-card flag, with a required lastUpdateTime and nullable exchangeDate.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import java.util.Date

data class ViewedTelvaVia(
    val id: String,
    val personId: String?,
    val lastName: String?,
    val firstName: String?,
    val companyName: String?,
    val isResigned: Boolean,
    val departmentName: String?,
    val title: String?,
    val owner: ViewedTelvaViaOwner?,
    val entryStatus: TelvaViaEntryStatus,
    val exchangeDate: Date?,
    val lastUpdateTime: Date,
    val isEcardExchanged: Boolean,
)
