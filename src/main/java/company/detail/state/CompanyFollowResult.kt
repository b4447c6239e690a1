/*
 * The outcomes of loading a company for its follow state: three failure kinds with no payload, and
 * a Success carrying the code, the company, optional finance and the tooltip flag.
 */
package company.detail.state

import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.Finance
import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed interface CompanyFollowResult {
    object Hidden : CompanyFollowResult
    object Unavailable : CompanyFollowResult
    object Failure : CompanyFollowResult
    data class Success(
        val soc: WelrerioOrganizationCode,
        val company: CompanyV2,
        val finance: Finance?,
        val shouldShowCompanyFollowTooltip: Boolean,
    ) : CompanyFollowResult
}
