package com.welrerio.domain.entity

/**
 * Wraps the raw id so it cannot be passed where a ContactId is expected.
 */
data class CompanyId(val value: String)
