package companydetail.flux

import action.Action
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.Finance
import company.CompanyName

/**
 * Only FetchCompanySucceed and the two SOC errors carry data.
 */
sealed interface CompanyDetailAction : Action {
    object Reset : CompanyDetailAction

    object Cleared : CompanyDetailAction

    object Initial : CompanyDetailAction

    object FetchCompanyStarted : CompanyDetailAction

    object Dismissed : CompanyDetailAction

    object FetchCompanyFailed : CompanyDetailAction

    data class InvalidSocErrorOccurred(
        val companyId: CompanyId,
    ) : CompanyDetailAction

    data class SocNotFoundErrorOccurred(
        val companyId: CompanyId,
    ) : CompanyDetailAction

    /**
     * finance and companyName may be null even on success; company is always present.
     */
    data class FetchCompanySucceed(
        val company: CompanyV2,
        val finance: Finance?,
        val companyName: CompanyName?,
        val isContractCountryJapan: Boolean,
        val shouldShowCompanyFollowTooltip: Boolean,
    ) : CompanyDetailAction
}
