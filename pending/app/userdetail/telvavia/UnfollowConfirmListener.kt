package app.userdetail.telvavia

import android.content.DialogInterface
import app.analytics.event.MiscTapEvents
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * Positive-button handler of the unfollow dialog. It logs the tap, then sends the follow update.
 */
class UnfollowConfirmListener(
    private val activity: UserDetailActivity,
    private val userId: String,
    private val following: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = activity.presenter
        presenter.callRequester.dispatch(MiscTapEvents(6))
        // following is the state before the tap. FollowClickListener only builds this listener
        // with true.
        presenter.activity.relationStore.execute(userId, following)
    }
}
