package com.welrerio.domain.entity

/**
 * Read-only owner contract whose properties are all nullable, including the nested department and
 * company.
 */
interface TelvaViaDetailOwnerContract {
    val id: String?
    val name: String?
    val subEmail: String?
    val mainDepartment: BelongingDepartment?
    val company: TelvaViaDetailCompanyContract?
    val email: String?
}
