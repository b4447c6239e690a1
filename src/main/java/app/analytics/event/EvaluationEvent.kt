package app.analytics.event

import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.WelrerioOrganizationCode

/**
 * A risk assessment evaluation sent for a company, with how it was given: from the request dialog
 * or not, whether the user knows the company (familiar or colloquially familiar), the comment and
 * the evaluation status.
 */
class EvaluationEvent(
    welrerioOrganizationCode: WelrerioOrganizationCode,
    isGivenEvaluationInRequestDialog: Boolean,
    isFamiliarUser: Boolean,
    isColloquiallyFamiliarUser: Boolean,
    comment: String?,
    evaluationStatus: EvaluationStatus?,
    isFromRequestDialog: Boolean
) : TrackingEvent {
    override val key: String = "[app] Submit RiskAssessment Evaluation"

    override val properties: Map<String, String> = buildMap {
        put("welrerioOrganizationCode", welrerioOrganizationCode.value)
        put("isGivenEvaluationInRequestDialog", isGivenEvaluationInRequestDialog.toString())
        put("isFamiliarUser", isFamiliarUser.toString())
        put("isColloquiallyFamiliarUser", isColloquiallyFamiliarUser.toString())
        put("hasComment", (!comment.isNullOrEmpty()).toString())
        evaluationStatus?.let { put("evaluationStatus", it.toString()) }
        put("isFromRequestDialog", isFromRequestDialog.toString())
    }
}
