/*
 * Records one entry's identifier, optional exchange and issue dates, source type, required last
 * update time and entry status as a Serializable value.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.io.Serializable
import java.util.Date

data class PersonTelvaVia(
    val telvaViaId: String,
    val exchangeDate: Date?,
    val issuedDate: Date?,
    val newsSourceType: PersonnelChangeSourceType,
    val lastUpdateTime: Date,
    val entryStatus: TelvaViaEntryStatus
) : Serializable
