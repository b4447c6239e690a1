package app.companydetail.ui

import companydetail.flux.CompanyDetailEvent

import app.common.option.Option
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * Loading, Refreshing and Empty are sub-states; Initial, Hidden, ContentShown and Error are not.
 */
sealed interface CompanyDetailState {
    object Initial : CompanyDetailState

    object Hidden : CompanyDetailState

    sealed interface CompanyDetailSubState : CompanyDetailState

    object Loading : CompanyDetailSubState

    object Refreshing : CompanyDetailSubState

    data class ContentShown(
        val soc: WelrerioOrganizationCode,
        val companyId: CompanyId?,
        val riskAssessmentInfo: Option<RiskAssessmentInfo>,
        val companyName: String,
        val companyShareLink: String,
        val companyShareText: CompanyShareText,
        val isVisibleFollowCompanyTooltip: Boolean,
        val followableState: FollowState,
        val header: CompanyDetailHeader,
        val informationTab: CompanyInformation,
        val bizCardsTab: GaldaRiaState,
        val opportunityTab: PageState,
        val bizCardsCountState: CountState,
        val opportunityLabelName: Option<String>,
        val hasTdbInfo: Boolean,
        val hasDiamondInfo: Boolean,
        val tdbCompanyCode: String?,
        /** Whether the user's plan includes the company database (TDB) details; read by the evaluation status effect. */
        val isTdbSubscribed: Boolean = false,
        /** A one-off event waiting to be shown; a reload or a return to the screen clears it. */
        val pendingEvent: CompanyDetailEvent? = null
    ) : CompanyDetailState {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it; it is recomputed from
         * companyId on each construction.
         */
        val hasCompanyId = companyId != null

        /** The company's organization code (SOC) under the name the compose screen reads. */
        val organizationCode: WelrerioOrganizationCode get() = soc
    }

    object Error : CompanyDetailState

    object Empty : CompanyDetailSubState
}
