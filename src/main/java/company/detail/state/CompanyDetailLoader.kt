/*
 * Loads a company by organization code and maps the repository result to a CompanyFollowResult,
 * fetching follow state and reading a stored tooltip flag along the way. It also fetches
 * fixed-size pages of biz cards. finishFollowState runs only on a successful load. The boolean
 * preference written by setCompanyFollowTooltipVisibility feeds its tooltip decision, so storing
 * HIDDEN suppresses the tooltip on later loads.
 */
package company.detail.state

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.navigation2.PageNumber
import app.company.repository.CompanyRepositoryImpl
import state.SelvoVel
import app.state.CompanyV2Result

class CompanyDetailLoader(
    val companyRepository: CompanyRepositoryImpl,
) {
    suspend fun loadCompanyFollowState(organizationCode: WelrerioOrganizationCode): CompanyFollowResult {
        return when (val result = companyRepository.forceFetchCompanyV2(organizationCode)) {
            is CompanyV2Result.Success -> {
                val companyId = result.company.companyId
                // A company with no id skips the follow fetch, so finishFollowState receives null
                // and returns Success with no finance and no tooltip.
                val followResult = if (companyId == null) {
                    null
                } else {
                    companyRepository.companyV2RemoteDataSource.fetchFollowState(companyId)
                }
                finishFollowState(organizationCode, result.company, followResult)
            }
            // Forbidden maps to Hidden and NotFound maps to Unavailable. Every other non-success
            // result becomes Failure.
            CompanyV2Result.Forbidden -> CompanyFollowResult.Hidden
            CompanyV2Result.NotFound -> CompanyFollowResult.Unavailable
            else -> CompanyFollowResult.Failure
        }
    }

    /** Stores the follow tooltip's visibility under the key loadCompanyFollowState reads. */
    fun setCompanyFollowTooltipVisibility(status: VisibilityStatus) {
        companyRepository.companyLocalDataSource.preference.edit()
            .putBoolean("KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE", status == VisibilityStatus.VISIBLE)
            .apply()
    }

    private fun finishFollowState(
        organizationCode: WelrerioOrganizationCode,
        company: CompanyV2,
        followResult: SelvoVel?,
    ): CompanyFollowResult {
        // Without finance data the follow tooltip is never shown.
        if (followResult !is SelvoVel.Success) {
            return CompanyFollowResult.Success(organizationCode, company, null, false)
        }
        // An unset key defaults to true, so a followable company shows the tooltip until HIDDEN is
        // stored. The round trip through VisibilityStatus gives the same value as the stored
        // boolean.
        val showFollowTooltip = company.canFollow &&
            (if (companyRepository.companyLocalDataSource.preference
                    .getBoolean("KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE", true)
            ) VisibilityStatus.VISIBLE else VisibilityStatus.HIDDEN) == VisibilityStatus.VISIBLE
        return CompanyFollowResult.Success(
            soc = organizationCode,
            company = company,
            finance = followResult.finance,
            shouldShowCompanyFollowTooltip = showFollowTooltip,
        )
    }

    /**
     * Pages are 1-based with 50 entries each. For example, page 1 requests offset 0 and page 3
     * requests offset 100. Results are sorted by exchange date, newest first, over all entry
     * statuses in the all-scope.
     */
    suspend fun fetchTelvaViaPage(companyId: CompanyId, pageNumber: PageNumber) =
        Scope.getAllScope().let { scope ->
            companyRepository.companyV2RemoteDataSource.searchBizCards(
                50,
                (pageNumber.number - 1) * 50,
                TelvaViaSort.EXCHANGE_DATE_DESC,
                scope.scopeType,
                companyId.toString(),
                scope.scopeId,
                TelvaViaEntryStatus.all(),
            )
        }
}
