package app.userdetail.telvavia

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.event.AppScreenEvents
import app.userfollow.UserFollowAction
import com.welrerio.R
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import evnedor.DialogClickListener

/**
 * state must be a UserFollowAction.Success, or the cast in onClick throws.
 */
class FollowClickListener(
    private val activity: UserDetailActivity,
    private val dto: UserDetailPresenter.UserDto,
    private val state: UserFollowAction,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = activity.presenter
        val isFollowing = (state as UserFollowAction.Success).isFollowing
        val userId = dto.userId
        val analytics = presenter.callRequester
        // Unfollow and follow taps are logged as different events before any dialog or update.
        if (isFollowing) {
            analytics.dispatch(AppScreenEvents(7))
        } else {
            analytics.dispatch(AppScreenEvents(8))
        }
        val hostActivity = presenter.activity
        if (isFollowing) {
            // フォロー解除は確認ダイアログを経由する
            val builder = AlertDialog.Builder(hostActivity)
            builder.setMessage(R.string.user_detail_unfollow_alert_message_text)
            builder.setNegativeButton(R.string.common_cancel_text, DialogClickListener(hostActivity, 1))
            builder.setPositiveButton(R.string.common_ok_text, UnfollowConfirmListener(hostActivity, userId, isFollowing))
            builder.show()
        } else {
            // Following needs no confirmation. isFollowing is false here and is passed as the
            // current state.
            hostActivity.relationStore.execute(userId, isFollowing)
        }
    }
}
