/*
 * Renders the risk-assessment card as a SeeMoreCard. The label comes from the activity's factory,
 * and tapping "see more" calls navigator.navigate with the same view state. The function expects a
 * LoadedState whose riskAssessment is OptionalSome, and either cast throws otherwise.
 */
package com.welrerio.feature.companydetail

import androidx.compose.runtime.Composable
import app.companydetail2.SeeMoreCard
import app.companyinfo2.CompanyInfoViewState
import com.welrerio.domain.entity.RiskAssessmentInfo
import optional.OptionalSome

@Composable
fun CompanyDetailRiskAssessmentContent(
    navigator: CompanyDetailActivity,
    viewState: CompanyInfoViewState,
) {
    val labelViewPropertyFactory = navigator.riskAssessmentLabelViewPropertyFactory
    val headerProperty = (viewState as CompanyInfoViewState.LoadedState).headerProperty

    SeeMoreCard(
        labelProperty = labelViewPropertyFactory.toLabelViewProperty(
            (headerProperty.riskAssessment as OptionalSome<RiskAssessmentInfo>).value,
        ),
        onSeeMoreClick = { navigator.navigate(viewState) },
    )
}
