package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyFollowButton
import com.welrerio.view.util.CompanyLogoImageView

/**
 * Data binding of layout/company_detail_activity_company_detail: the company detail screen's app bar
 * (risk assessment label, header with logo, mail and follow buttons, toolbar), its tabs and pager, and
 * the follow coach mark. It has no variables.
 */
class CompanyDetailActivityCompanyDetailBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** The risk assessment label's container; its first child is the label's ComposeView. */
    class RiskAssessmentView(val riskAssessmentContainer: FrameLayout)

    /** The mail row of the header. */
    class SendMailView(val root: LinearLayout) {
        val mailCompanyButton: View = root.findViewById(R.id.mailCompanyButton)
    }

    val coordinatorLayout: CoordinatorLayout = root.findViewById(R.id.coordinatorLayout)
    val appBarLayout: AppBarLayout = root.findViewById(R.id.appBarLayout)
    val riskAssessment = RiskAssessmentView(root.findViewById(R.id.riskAssessmentContainer))
    val headerContainer: ConstraintLayout = root.findViewById(R.id.headerContainer)
    val companyLogo: CompanyLogoImageView = root.findViewById(R.id.companyLogo)
    val followButton: CompanyFollowButton = root.findViewById(R.id.followButton)

    /** [followButton], under the name the follow state's binder reads. */
    val companyFollowButton: CompanyFollowButton
        get() = followButton
    val sendMail = SendMailView(root.findViewById(R.id.sendMail))
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val coachmark: View = root.findViewById(R.id.coachmark)

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
