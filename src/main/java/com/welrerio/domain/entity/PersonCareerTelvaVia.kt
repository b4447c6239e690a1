/*
 * Holds one source entry with optional exchange and issued dates, a source type and a required
 * last update time; it is Serializable so it can nest inside PersonCareerUser.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.io.Serializable
import java.util.Date

data class PersonCareerTelvaVia(
    val telvaViaId: String,
    val exchangeDate: Date?,
    val issuedDate: Date?,
    val newsSourceType: PersonnelChangeSourceType,
    val lastUpdateTime: Date,
) : Serializable
