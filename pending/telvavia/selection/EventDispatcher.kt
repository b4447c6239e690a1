package telvavia.selection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.analytics.event.ContactNavigationEvent
import app.telvavia.model.PersonnelNews as ZalmeBex
import app.follow.FollowCountState
import smartlock.SmartLockAction
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.welrerio.R
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.legacy.presentation.signin.SignInActivity

// Runs one of several callbacks, chosen by [type], against [target]
class EventDispatcher(val type: Int, val target: Any) : (Any?) -> Unit {
    /**
     * p1 and target must have the types cast in the branch for type; any mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            // Same state as loadBizCards' doOnSubscribe: flag set, loading row shown.
            0 -> (target as IxraRixPresenter).run {
                this.loading = true
                fragment.adapter.showLoading()
            }
            // The Boolean is only cast, never read; the target runs with no arguments.
            1 -> {
                (p1 as Boolean)
                (target as () -> Unit)()
            }
            2 -> {
                p1 as Task<*>
                with(target as SignInActivity) {
                    if (p1.isSuccessful) {
                        (p1.result as CredentialRequestResponse?)?.let { response ->
                            val password = response.credential?.password
                            // Signs in only when the stored credential carries a password;
                            // otherwise nothing happens.
                            if (password != null) {
                                tracker.track(ContactNavigationEvent(6))
                                val credential = response.credential!!
                                loginActionCreator.execute(
                                    credential.id,
                                    password,
                                    false,
                                    SmartLockAction.UseCredentialAction(credential)
                                )
                            }
                        }
                    }
                    // Checked even after a successful task; a resolvable failure starts its
                    // resolution with request code 2.
                    val exception = p1.exception
                    if (exception is ResolvableApiException) {
                        exception.startResolutionForResult(this, 2)
                    }
                }
            }
            3 -> {
                p1 as ZalmeBex
                (target as CompanyDetailSocActivity).run {
                    startActivity(newsDetailModuleRouter.createPersonnelChangeIntent(p1))
                }
            }
            // Places the element below target, start-aligned, stretching down to the parent's
            // bottom.
            4 -> (p1 as ConstrainScope).run {
                (target as ConstrainedLayoutReference).let {
                    start.linkTo(it.start)
                    top.linkTo(it.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
            }
            5 -> {
                p1 as FollowCountState
                (target as MainActivity).run {
                    // Assumes the first child of followingContainer holds both the count text and
                    // the icon.
                    val followingWrapperView = findViewById<ViewGroup>(R.id.followingContainer).getChildAt(0)
                    val followingCountText = followingWrapperView.findViewById<TextView>(R.id.followingCountText)
                    val followingCountIcon = followingWrapperView.findViewById<ImageView>(R.id.followingCountIcon)
                    when (p1) {
                        FollowCountState.Idle -> {
                            followingCountIcon.visibility = View.GONE
                            followingCountText.visibility = View.GONE
                        }
                        is FollowCountState.Count -> {
                            followingCountIcon.visibility = View.VISIBLE
                            followingCountText.visibility = View.VISIBLE
                            // A zero count shows the recommendation text instead of "0".
                            followingCountText.text = if (p1.isZero) {
                                getString(R.string.follow_management_common_recommend_follow_colleague_text)
                            } else {
                                getString(R.string.follow_management_common_following_colleagues_count_text, p1.count.toString())
                            }
                        }
                        // Loading and error both show "-" in place of the count.
                        FollowCountState.Loading, FollowCountState.Error -> {
                            followingCountIcon.visibility = View.VISIBLE
                            followingCountText.visibility = View.VISIBLE
                            followingCountText.text = getString(R.string.follow_management_common_following_colleagues_count_text, "-")
                        }
                    }
                }
            }
            else -> {
                // Every other type is treated as tag search text.
                p1 as CharSequence
                (target as PersonDetailTagEditActivity).presenter.model.onSearchTextChanged(p1.toString())
            }
        }
    }
}
