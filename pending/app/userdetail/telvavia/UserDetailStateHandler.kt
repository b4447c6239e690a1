package app.userdetail.telvavia

import android.widget.Toast
import app.telvavia.db.CapturedTelvaViaDaoImpl
import app.telvavia.entity.CapturedTelvaViaEntity
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.newsdetail.listeners.ActionClickListener
import app.toolbar.setVisible
import app.ui.common.SnackbarHelper
import app.userfollow.UserFollowAction
import com.welrerio.R
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One lambda serves three callers, chosen by kind. 0 renders a UserFollowAction on the follow
 * button, 1 delegates OCR status processing, and other values configure a layout scope. host,
 * extra and value are cast to match each kind.
 */
class UserDetailStateHandler(
    private val host: Any,
    private val kind: Int,
    private val extra: Any,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val action = value as UserFollowAction
                val activity = host as UserDetailActivity
                val binding = activity.binding

                // Visibility is set before the per-state branch, so every state updates it,
                // including Loading.
                binding.followButton.setVisible(
                    action.followButtonVisible,
                )

                when (action) {
                    UserFollowAction.Loading -> Unit
                    is UserFollowAction.Success -> {
                        binding.followButton.setFollowing(action.isFollowing)
                        // The listener captures this Success, so a tap acts on the following
                        // state shown when the button was rendered.
                        binding.followButton.setOnClickListener(
                            FollowClickListener(
                                activity = activity,
                                dto = extra as UserDetailPresenter.UserDto,
                                state = action,
                            ),
                        )
                    }
                    is UserFollowAction.Unreachable -> {
                        // Unreachable shows a short toast. Failure and Rejected show a snackbar
                        // with a close action instead.
                        Toast.makeText(
                            activity,
                            R.string.error_api_network_error_text,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    is UserFollowAction.Failure, is UserFollowAction.Rejected -> {
                        SnackbarHelper.makeSnackbarFromResource(
                            activity.binding.coordinatorLayout,
                            R.string.error_api_unknown_error_text,
                        ).apply {
                            setAction(
                                context.getText(R.string.close_dialog_text),
                                ActionClickListener(1, this),
                            )
                        }.show()
                    }
                    // Like Loading, ConnectionFailure only changes the button's visibility.
                    UserFollowAction.ConnectionFailure -> Unit
                }
            }
            // Only this kind returns the delegate's result. All other kinds fall through to return
            // Unit.
            1 -> return suspend { (host as CapturedTelvaViaDaoImpl).processItems(extra as ArrayList<CapturedTelvaViaEntity>) }
                .startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
            else -> {
                val scope = value as ConstrainScope
                val reference = host as ConstrainedLayoutReference
                val anchor = (extra as ConstrainedLayoutReference).end
                scope.linkTo(reference.end, anchor)
                scope.width = Dimension.fillToConstraints
            }
        }
        return Unit
    }
}
