/*
 * Turns a risk assessment into the label drawn for it: text, colors, icon and whether the
 * show-more button always appears. The top-level function builds the text once, then picks colors,
 * icon and button rule by evaluation status. The class forwards to that function so callers can
 * hold it as an instance.
 */
package riskassessment

import com.welrerio.R
import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.RiskAssessmentInfo
import f0.RemarkFormatter
import y40.RiskColors

fun toLabelViewProperty(riskAssessmentInfo: RiskAssessmentInfo): RiskAssessmentLabelViewProperty {
    // Shared remarks, when present, are combined with the status text
    val committedText = if (riskAssessmentInfo.sharedRemarks.isNullOrBlank()) {
        // Null, empty or whitespace-only remarks leave the status text unchanged.
        riskAssessmentInfo.evaluationStatusText
    } else {
        RemarkFormatter.join(
            riskAssessmentInfo.evaluationStatusText,
            riskAssessmentInfo.sharedRemarks,
        )
    }
    // The when is used as the return value and has no else branch, so it must cover every status.
    return when (riskAssessmentInfo.evaluationStatus) {
        EvaluationStatus.TRADABLE -> {
            RiskAssessmentLabelViewProperty(
                text = committedText,
                textAndIconColor = RiskColors.tradableTextColor,
                backgroundColor = RiskColors.tradableBackgroundColor,
                iconResource = R.drawable.designkit_ic_done_fill,
                isAlwaysDisplayShowMoreButton = true,
            )
        }
        // Untradable and risk-identified share the caution text color but differ in background and
        // icon.
        EvaluationStatus.UNTRADABLE -> {
            RiskAssessmentLabelViewProperty(
                text = committedText,
                textAndIconColor = RiskColors.cautionTextColor,
                backgroundColor = RiskColors.untradableBackgroundColor,
                iconResource = R.drawable.designkit_ic_attention,
                isAlwaysDisplayShowMoreButton = true,
            )
        }
        // Show-more is forced only when a status URL is present; a null or blank URL gives false.
        EvaluationStatus.RISK_IDENTIFIED -> {
            RiskAssessmentLabelViewProperty(
                text = committedText,
                textAndIconColor = RiskColors.cautionTextColor,
                backgroundColor = RiskColors.riskBackgroundColor,
                iconResource = R.drawable.designkit_ic_help_fills,
                isAlwaysDisplayShowMoreButton = !riskAssessmentInfo.evaluationStatusUrl.isNullOrBlank(),
            )
        }

        // Uses the same icon and URL rule as RISK_IDENTIFIED, with its own colors.
        EvaluationStatus.RISK_UNIDENTIFIED -> {
            RiskAssessmentLabelViewProperty(
                text = committedText,
                textAndIconColor = RiskColors.unidentifiedTextColor,
                backgroundColor = RiskColors.unidentifiedBackgroundColor,
                iconResource = R.drawable.designkit_ic_help_fills,
                isAlwaysDisplayShowMoreButton = !riskAssessmentInfo.evaluationStatusUrl.isNullOrBlank()
            )
        }
    }
}

/**
 * The label mapper that the company detail screens are handed (built by the activity's injector):
 * it maps an assessment to its label as [toLabelViewProperty] does.
 */
class RiskAssessmentLabelMapper {
    /**
     * The package-qualified call is needed because an unqualified name would resolve to this
     * member and recurse forever.
     */
    fun toLabelViewProperty(riskAssessmentInfo: RiskAssessmentInfo): RiskAssessmentLabelViewProperty =
        riskassessment.toLabelViewProperty(riskAssessmentInfo)
}
