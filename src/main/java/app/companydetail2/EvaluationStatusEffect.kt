/*
 * Collects the company detail fields that the evaluation status needs and passes them to onShow in
 * a fixed order.
 */
package app.companydetail2

import app.common.Some
import app.companydetail.ui.CompanyDetailState
import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.WelrerioOrganizationCode

fun evaluationStatusEffect(
    companyState: CompanyDetailState,
    onShow: (WelrerioOrganizationCode, Boolean, Boolean, String, Boolean, EvaluationStatus?, Boolean) -> Unit
) {
    // Any state other than ContentShown throws ClassCastException here; after this line the state
    // is smart-cast.
    companyState as CompanyDetailState.ContentShown
    // Without Some, the value is null, so onShow gets a null status and false for the URL flag.
    val riskAssessmentInfo = (companyState.riskAssessmentInfo as? Some)?.value

    onShow(
        companyState.soc,
        companyState.hasTdbInfo,
        companyState.hasDiamondInfo,
        companyState.tdbCompanyCode.orEmpty(),
        companyState.isTdbSubscribed,
        riskAssessmentInfo?.evaluationStatus,
        !riskAssessmentInfo?.evaluationStatusUrl.isNullOrBlank()
    )
}
