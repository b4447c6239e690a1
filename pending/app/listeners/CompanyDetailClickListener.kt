package app.listeners

import android.view.View
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import company.CompanyName
import app.analytics.event.PersonDetailEvent

class CompanyDetailClickListener(
    @JvmField val activity: MiteTraReportActivity,
    @JvmField val companyId: CompanyId,
    @JvmField val companyInfo: CompanyName
) : View.OnClickListener {

    /**
     * The company id and name are fixed when the listener is built. The click is tracked, then
     * company detail opens.
     */
    override fun onClick(v: View) {
        activity.tracker.track(PersonDetailEvent.PersonDetailEvent3(PersonDetailEvent.PersonDetailEvent3Type.COMPANY_DETAIL_FROM_FINANCIAL_ANALYSIS))
        activity.startActivity(activity.companyDetailNavigator.companyDetailIntent(companyId, companyInfo))
    }
}
