package companydetail.opportunity

import android.net.Uri
import android.view.View
import app.analytics.event.DetailScreenTapEvents
import navigation.ActivityLauncher

class ReferenceClickListener(
    private val opportunityFragment: OpportunityFragment,
    private val url: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The tap is tracked before launching, so it is recorded even if the launch fails.
        opportunityFragment.tracker.track(DetailScreenTapEvents(2))
        ActivityLauncher(opportunityFragment, Uri.parse(url)).launch()
    }
}
