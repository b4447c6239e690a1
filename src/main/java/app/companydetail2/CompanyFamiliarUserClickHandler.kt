/*
 * Wraps a familiar-user click so that the supplied callback runs first and a NavigationTapEvent(2)
 * is then dispatched, giving every handled click one analytics event.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.NavigationTapEvent
import com.welrerio.domain.entity.CompanyFamiliarUser

class CompanyFamiliarUserClickHandler(
    private val onClick: (CompanyFamiliarUser) -> Unit,
    private val viewModel: ActionDispatcher
) : (CompanyFamiliarUser) -> Unit {

    override fun invoke(user: CompanyFamiliarUser) {
        onClick.invoke(user)
        viewModel.dispatch(NavigationTapEvent(2))
    }
}
