/*
 * Describes the company info screen as one sealed state whose two fields give the load status of
 * the company header and of the finance part. Each of the four fixed objects sets both fields to
 * the same-named status, and only LoadedState carries the header and info-section properties to
 * display.
 */
package app.companyinfo2

import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.FinanceAndPerformance
import com.welrerio.domain.entity.OpportunitySetting
import com.welrerio.domain.entity.RiskAssessmentInfo
import companydetail.action.InvertedFlag
import util.Option

sealed class CompanyInfoViewState(
    val companyLoadState: CompanyDetailHeader,
    val financeLoadState: FinanceLoadState
) {
    object LoadingState : CompanyInfoViewState(
        companyLoadState = CompanyDetailHeader.LOADING,
        financeLoadState = FinanceLoadState.LOADING
    )

    object NotFoundState : CompanyInfoViewState(
        companyLoadState = CompanyDetailHeader.NOT_FOUND,
        financeLoadState = FinanceLoadState.NOT_FOUND
    )

    object NetworkErrorState : CompanyInfoViewState(
        companyLoadState = CompanyDetailHeader.NETWORK_ERROR,
        financeLoadState = FinanceLoadState.NETWORK_ERROR
    )

    object UnknownState : CompanyInfoViewState(
        companyLoadState = CompanyDetailHeader.UNKNOWN,
        financeLoadState = FinanceLoadState.UNKNOWN
    )

    /**
     * A plain class, not a data class, so two LoadedState instances with equal contents still
     * compare unequal.
     */
    class LoadedState(
        val headerProperty: HeaderViewProperty,
        val infoSectionProperty: InfoSectionViewProperty,
        val isEnabled: Boolean,
        val updatedAt: String?
    ) : CompanyInfoViewState(
        companyLoadState = CompanyDetailHeader.LOADED,
        financeLoadState = FinanceLoadState.LOADED
    ) {
        /**
         * NoFinance means there is no finance section; Exist still allows the HTML report and the
         * finance data each to be null.
         */
        sealed class FinanceInfo {
            object NoFinance : FinanceInfo()
            data class Exist(
                val companyId: CompanyId,
                val companyName: String,
                val analysisHtmlReport: String?,
                val financeInfo: FinanceAndPerformance?,
            ) : FinanceInfo()
        }

        /**
         * moreActionResource holds the whole Company entity, and financeViewProperty chooses
         * between no finance and existing finance data.
         */
        data class InfoSectionViewProperty(
            val _mainIndustry: String?,
            val isMainIndustryVisible: Boolean,
            val companyAddress: OptionalText,
            val companyUrl: OptionalText,
            val moreActionResource: Company,
            val financeViewProperty: FinanceInfo
        ) {
            init {
                _mainIndustry?.isBlank()
            }

        }

        /**
         * AbsentText holds "-" with isPresent set to false, so views can show value directly and
         * branch on isPresent; PresentText holds the given text.
         */
        sealed class OptionalText(val value: String, val isPresent: Boolean) {
            object AbsentText : OptionalText(
                value = "-",
                isPresent = false
            )
            class PresentText(val text: String): OptionalText(
                value = text,
                isPresent = true
            )
        }

        /**
         * aggregateState tells whether the company name changed, and riskAssessmentInfo is an
         * Option rather than a nullable value.
         */
        data class HeaderViewProperty(
            val title: String,
            val companyName: String,
            val shareText: String,
            val viewerLink: String,
            val mainIndustry: String?,
            val isMainIndustryVisible: Boolean,
            val aggregateState: CompanyNameUpdateState,
            val opportunitySetting: OpportunitySetting?,
            val tabLayoutMode: InvertedFlag,
            val riskAssessmentInfo: Option<RiskAssessmentInfo>
        )
    }
}
