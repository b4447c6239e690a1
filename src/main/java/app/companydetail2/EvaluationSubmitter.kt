/*
 * Collects the seven evaluation inputs as a Function7 and turns each call into exactly one
 * EvaluationEvent dispatched through the action dispatcher. Nothing is stored between calls, so
 * the only effect of invoke is that dispatch. Null comment or status values are passed on
 * unchanged.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.EvaluationEvent
import com.welrerio.domain.entity.EvaluationStatus
import com.welrerio.domain.entity.WelrerioOrganizationCode

class EvaluationSubmitter(
    private val viewModel: ActionDispatcher
) : Function7<WelrerioOrganizationCode, Boolean, Boolean, String?, Boolean, EvaluationStatus?, Boolean, Unit> {

    override fun invoke(
        welrerioOrganizationCode: WelrerioOrganizationCode,
        isGivenEvaluationInRequestDialog: Boolean,
        isFamiliarUser: Boolean,
        comment: String?,
        isColloquiallyFamiliarUser: Boolean,
        evaluationStatus: EvaluationStatus?,
        isFromRequestDialog: Boolean
    ) {
        // The event takes isColloquiallyFamiliarUser before comment, the reverse of the invoke
        // parameter order, so the positional arguments here follow the constructor rather than the
        // signature.
        val introductionControlEvent = EvaluationEvent(
            welrerioOrganizationCode,
            isGivenEvaluationInRequestDialog,
            isFamiliarUser,
            isColloquiallyFamiliarUser,
            comment,
            evaluationStatus,
            isFromRequestDialog
        )
        viewModel.dispatch(introductionControlEvent)
    }
}
