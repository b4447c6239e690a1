/*
 * Handles a click by branching on mActionType and casting the stored activity to the type that
 * case needs. Type 0 treats it as ColleagueUpdatesActivity and opens the company detail for the
 * news item its presenter holds. Any other value treats it as MainActivity and opens the simple
 * search from the home or list tab. Each branch logs a tracking event before it starts the next
 * activity.
 */
package app.newsdetail.listeners

import android.view.View
import app.analytics.event.CompanyDetailEvent
import app.analytics.event.SimpleTrackingEvent
import app.analytics.event.TapDetailEvent
import app.base.BaseActivity
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity

class ActivityClickListener(
    val activity: BaseActivity,
    val mActionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any value other than 0 falls to the MainActivity branch, so pairing a type with the
        // wrong activity throws ClassCastException at the cast.
        when (mActionType) {
            // CompanyDetail
            0 -> (activity as ColleagueUpdatesActivity).apply {
                val updatesPresenter = presenter
                // The event is logged before the null check, so it is recorded even when no
                // company id exists and nothing opens.
                updatesPresenter.tracker.track(CompanyDetailEvent(3))
                val companyId = updatesPresenter.internalNews.telvaVia.companyId
                if (companyId != null) {
                    val colleagueUpdatesActivity = updatesPresenter.activity
                    val router = colleagueUpdatesActivity.companyDetailModuleRouter
                    colleagueUpdatesActivity.startActivity(
                        router.createCompanyDetailIntent(CompanyId(companyId))
                    )
                }
            }
            // HomeSearch, GaldaRiaSearch
            else -> (activity as MainActivity).apply {
                // A null tabName gives a null tab, and only HOME and TELVAVIA_LIST open search.
                val tab = tabName?.let { MainActivity.Tab.fromName(it) }
                when (tab) {
                    MainActivity.Tab.HOME -> {
                        val controller = mainActivityController()
                        controller.tracker.track(SimpleTrackingEvent(4))
                        val mainActivity = controller.activity
                        val router = mainActivity.simpleSearchRouter
                        mainActivity.startActivity(router.createIntent(null))
                    }
                    // This tab opens the same search intent with a null argument as HOME; only the
                    // tracked event differs.
                    MainActivity.Tab.TELVAVIA_LIST -> {
                        val controller = mainActivityController()
                        controller.tracker.track(TapDetailEvent(4))
                        val mainActivity = controller.activity
                        val router = mainActivity.simpleSearchRouter
                        mainActivity.startActivity(router.createIntent(null))
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
