package com.welrerio.domain.model

import app.navigation2.CardIdHolder
import com.welrerio.domain.entity.LegacyDepartmentTitle

/**
 * One career on a person's card history: the company and department title of that time, whether the
 * person has left it, and the cards that tell of it (exchanges, Eight cards, personnel-change news).
 */
data class TelvaViaHistory(
    val companyName: String,
    val departmentTitle: LegacyDepartmentTitle,
    val isResigned: Boolean,
    val sources: List<CardIdHolder>,
)
