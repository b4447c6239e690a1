package com.welrerio.domain.entity

/**
 * Wraps one WelrerioOrganizationCode; equality compares only that code.
 */
data class CompanySocResult(
    val welrerioOrganizationCode: WelrerioOrganizationCode,
)
