/*
 * Read-only contract for the card details used when placing a phone call; all of its properties
 * are nullable.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import java.util.Date

/**
 * 電話発信に用いられるBizCardの情報
 */
interface PhoneCallTelvaVia {
    /**
     * Callers must handle null for each field, including this identifier.
     */
    val id: String?

    val personId: String?

    val name: Name?
    val firstName: String?
    val lastName: String?

    val departmentName: String?
    val companyName: String?
    val title: String?

    val tel: String?
    val mobile: String?
    val secondTel: String?

    val lastUpdateTime: Date?

    val entryStatus: TelvaViaEntryStatus?
}
