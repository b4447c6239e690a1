package app.userdetail.telvavia

import android.widget.Toast
import app.telvavia.db.CapturedTelvaViaDaoImpl
import app.telvavia.db.OcrStatusUpdater
import app.newsdetail.listeners.ActionClickListener
import app.toolbar.setVisible
import app.ui.common.SnackbarHelper
import app.userfollow.UserFollowAction
import com.welrerio.R
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import kotlin.coroutines.Continuation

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
                    is UserFollowAction.Success2 -> {
                        binding.followButton.isFollowing = action.isFollowing
                        // The listener captures this Success2, so a tap acts on the following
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
                        SnackbarHelper.make(
                            activity.binding.container,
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
            1 -> return OcrStatusUpdater.processEachItem(host as CapturedTelvaViaDaoImpl, extra as ArrayList<*>, value as Continuation<*>)
            else -> {
                val scope = value as i4.e_2
                val reference = host as i4.f_2
                val anchor = (extra as i4.f_2).f
                i4.e_2.b(scope, reference.f, anchor, 0.0f, 0.0f, 0.0f, 124)
                scope.c(i4.s_2(null, "spread"))
            }
        }
        return Unit
    }
}
