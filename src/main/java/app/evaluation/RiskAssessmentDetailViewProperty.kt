package app.evaluation

import app.ui.state.ButtonState

/**
 * Only the status text is a plain string; every other field is wrapped in ButtonState.
 */
data class RiskAssessmentDetailViewProperty(
    val evaluationStatusText: String,
    val evaluationStatusUrl: ButtonState<String>,
    val sharedRemarks: ButtonState<String>,
    val evaluateDate: ButtonState<String>,
    val evaluationUser: ButtonState<EvaluationUser>
)
