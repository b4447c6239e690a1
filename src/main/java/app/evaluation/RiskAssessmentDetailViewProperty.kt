/*
 * Immutable display data for a risk assessment detail; the optional parts are wrapped in Option,
 * imported here as ButtonState.
 */
package app.evaluation

import option.Option as ButtonState

data class RiskAssessmentDetailViewProperty(
    val evaluationStatusText: String,
    val evaluationStatusUrl: ButtonState<String>,
    val sharedRemarks: ButtonState<String>,
    val evaluateDateTime: ButtonState<String>,
    val evaluationUser: ButtonState<EvaluationUser>
)
