package companydetail.flux

import company.detail.state.CompanyDetailLoader
import screeninstance.Dispatcher
import com.welrerio.domain.constant.VisibilityStatus

/**
 * Holds a dispatcher and a loader; invoking it dismisses the company follow tooltip.
 */
class DismissCompanyFollowTooltipActionCreator (
    val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    /** Stores the tooltip as hidden, then tells the store it was dismissed. */
    operator fun invoke() {
        repository.setCompanyFollowTooltipVisibility(VisibilityStatus.HIDDEN)
        dispatcher.dispatch(TooltipDismissed)
    }
}
