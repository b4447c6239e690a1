/*
 * Packs a click handler into one no-argument callable whose untyped target and payload are cast at
 * call time, with kind choosing which casts and which handler apply.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.NavigationTapEvent2
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.feature.companydetail.CompanyDetailActivity
import common.OptionalSome
import screenstate.CompanyDetailUiState
import app.companydetail.ui.ContactsState

/**
 * Kind 0 passes the contact's id to the callback; any other kind dispatches a tap event
 * and opens the risk assessment screen.
 */
class CompanyDetailAction(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // Payload must be a ContactsState.Contact2 and target a (String) -> Unit, or these
                // casts throw ClassCastException.
                val name = (payload as ContactsState.Contact2).contactId

                (target as (String) -> Unit).invoke(name)
            }
            else -> {
                val activity = target as CompanyDetailActivity

                (activity.tracker as ActionDispatcher).dispatch(NavigationTapEvent2(3))

                val loaded = payload as CompanyDetailUiState.Loaded
                // The risk assessment must be present as OptionalSome, or this cast throws, so
                // this branch needs a loaded company that has an assessment.
                val risk = loaded.company.riskAssessment as OptionalSome<*>

                activity.startActivity(
                    activity.companyDetailModuleRouter.riskAssessmentIntent(risk.value as RiskAssessmentInfo)
                )
            }
        }
    }
}
