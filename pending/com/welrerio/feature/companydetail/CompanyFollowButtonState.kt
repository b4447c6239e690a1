package com.welrerio.feature.companydetail

import android.view.View
import android.view.ViewTreeObserver
import app.companyinfo2.CompanyFollowStatus
import com.welrerio.R

// How the follow button shows each follow status: label, icon and tint (as the company screen's
// compose follow button draws them; a company that can't be followed shows the follow label greyed).

val CompanyFollowStatus.title: Int
    get() = when (this) {
        CompanyFollowStatus.FOLLOWING -> R.string.common_following_text
        CompanyFollowStatus.UNFOLLOWING, CompanyFollowStatus.DISABLED -> R.string.common_follow_text
    }

val CompanyFollowStatus.iconRes: Int
    get() = when (this) {
        CompanyFollowStatus.FOLLOWING -> R.drawable.designkit_ic_done_fill
        CompanyFollowStatus.UNFOLLOWING, CompanyFollowStatus.DISABLED -> R.drawable.designkit_ic_company_follow
    }

val CompanyFollowStatus.tintRes: Int
    get() = when (this) {
        CompanyFollowStatus.FOLLOWING, CompanyFollowStatus.UNFOLLOWING -> R.color.blue_action
        CompanyFollowStatus.DISABLED -> R.color.gray_state_disabled
    }

/** Runs [action] once, after the view's next layout pass. */
fun <V : View> V.doOnGlobalLayout(action: (V) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(this@doOnGlobalLayout)
        }
    })
}

/** The coach mark's text, placed under the view it points at. */
object CoachMarkHelper {
    /** Places the follow coach mark's text centred under the follow button. */
    fun showCompanyWatchTextOnButton(button: View) {
        val activity = button.context as? CompanyDetailActivity ?: return
        val coachmark = activity.binding.coachmark
        val buttonLocation = IntArray(2).also { button.getLocationInWindow(it) }
        val parentLocation = IntArray(2).also { (coachmark.parent as View).getLocationInWindow(it) }
        coachmark.x = (buttonLocation[0] - parentLocation[0] + (button.width - coachmark.width) / 2).toFloat()
        coachmark.y = (buttonLocation[1] - parentLocation[1] + button.height).toFloat()
    }
}

/** A set of views the screen shows together; activating it shows its views and hides the rest of its kind. */
sealed class Group(val views: List<View>) {
    /** The follow coach mark: shown while the list holds it. */
    class Coachmark(views: List<View>) : Group(views)

    fun activate(activity: CompanyDetailActivity) {
        when (this) {
            is Coachmark -> {
                val coachmark = activity.binding.coachmark
                coachmark.visibility = if (coachmark in views) View.VISIBLE else View.GONE
            }
        }
    }
}
