package search.ui

import com.welrerio.domain.entity.WelrerioOrganizationCode

/** A company row of the simple search results: its organization code and name. */
data class CompanyListItem(
    val organizationCode: WelrerioOrganizationCode,
    val companyName: String,
)
