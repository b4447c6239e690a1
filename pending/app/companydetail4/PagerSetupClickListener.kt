package app.companydetail4

import android.view.View
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity

class PagerSetupClickListener(
    val activity: CompanyDetailActivity,
    val companyId: CompanyId,
    val companyName: String,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val manager = activity.supportFragmentManager
        // A new adapter replaces any earlier one and is attached to the pager before the company
        // data is fetched again.
        activity.pagerAdapter =
            CompanyDetailActivity.TabPagerAdapter(
                activity,
                manager,
                companyId = companyId,
                companyName = companyName
            )
        activity.binding.viewPager.adapter = activity.pagerAdapter
        activity.fetchCompanyData(companyId = companyId, companyName = companyName)
    }
}
