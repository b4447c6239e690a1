/*
 * Name paired with a company id, an organization code or both, checked when constructed.
 */
package com.welrerio.domain.entity

data class ViewedCompanyV2(
    val companyId: CompanyId?,
    val welrerioOrganizationCode: WelrerioOrganizationCode?,
    val name: String
) {
    init {
        // Both null fails with IllegalArgumentException; either one alone is accepted.
        if (companyId == null && welrerioOrganizationCode == null)
            throw IllegalArgumentException("Either companyId or SOC must not be null.")
    }
}
