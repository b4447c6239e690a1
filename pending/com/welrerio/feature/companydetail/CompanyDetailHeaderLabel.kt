package com.welrerio.feature.companydetail

import androidx.compose.runtime.Composable
import app.companydetail2.SeeMoreCard
import app.companyinfo2.CompanyInfoViewState
import com.welrerio.domain.entity.RiskAssessmentInfo
import option.OptionalSome
import riskassessment.RiskAssessmentLabelMapper

/**
 * The label above the company detail header: the company's risk assessment once the company is
 * loaded and has one (nothing otherwise); its "see more" opens the assessment's detail screen.
 */
@Composable
fun CompanyDetailHeader(activity: CompanyDetailActivity, state: CompanyInfoViewState) {
    val loaded = state as? CompanyInfoViewState.LoadedState ?: return
    val riskAssessment = (loaded.headerProperty.riskAssessmentInfo as? OptionalSome<RiskAssessmentInfo>)?.value ?: return
    SeeMoreCard(
        property = RiskAssessmentLabelMapper().toLabelViewProperty(riskAssessment),
        onClickSeeMore = {
            activity.startActivity(activity.companyDetailNavigator.riskAssessmentIntent(riskAssessment))
        },
    )
}
