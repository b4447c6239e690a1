/*
 * Pairs a company's organization code with its display name.
 */
package search.ui

import com.welrerio.domain.entity.WelrerioOrganizationCode

data class CompanyItem(
    val soc: WelrerioOrganizationCode,
    val companyName: String
)
