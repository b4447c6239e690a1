/*
 * Carries a company's id and name together as one immutable value.
 */
package app.telvavia.view

import com.welrerio.domain.entity.CompanyId

data class OpenCompanyDto(
    val companyId: CompanyId,
    val companyName: String
)
