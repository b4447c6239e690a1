package company.detail.state

import app.companydetail.ui.CompanyDetailState
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity

/**
 * Opens the news list of the company the SOC screen shows (its latest news section's list link).
 * The list is opened by the shown company's id with no tab preselected; while no company is shown,
 * or the shown one has no id, nothing opens.
 */
class StateFunction(private val activity: CompanyDetailSocActivity) :
    (WelrerioOrganizationCode, String) -> Unit {
    override fun invoke(organizationCode: WelrerioOrganizationCode, companyName: String) {
        val companyId = (activity.viewModel.stateAlias.value as? CompanyDetailState.ContentShown)?.companyId
            ?: return
        LatestNewsClickHandler(activity)(null, companyId)
    }
}
