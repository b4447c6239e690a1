/*
 * Routes one untyped argument to one of eleven handlers chosen by id, casting the argument and
 * dispatcher to the types each case expects. The cases cover UI events, toggles, list clicks and
 * text changes, and forward them to screens, view models, trackers or action creators. Most cases
 * return Unit, but the two ApiError cases (3 and any unmatched id) return true. Case 4 picks its
 * tracking event by comparing the shown user's id with the session user's id.
 */
package app.callbacks2

import analytics.DefaultTracker
import analytics.OtherUserActionEvent
import analytics.OtherUserOptionEvent
import analytics.OwnUserActionEvent
import analytics.OwnUserOptionEvent
import analytics.OwnVirtualCardNotificationEvent
import app.analytics.event.TrackingEvent
import balloonanimation.showBalloon
import app.virtualcard.sharing.NotificationOptionState
import app.ui.ViewActivityActionLambda
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import app.message3.MessageUserAdditionPresenter as MessageUserSelectionPresenter
import android.view.View
import com.welrerio.R
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.view.util.balloon.Balloon
import controllers.ControllerHolder
import errors.RetryErrorHandler
import events.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ScreenController
import app.talladex.BalloonDismissTiming as TooltipTiming
import app.talladex.DismissBalloonActionCreator as DefaultTooltipController
import app.dalvivel.balloon.TallaDexScope as TooltipHideBlock
import app.dalvivel.balloon.DismissBalloonLaunchBlock as TooltipLaunchBlock

/**
 * Single-argument callback that runs one of several handlers, chosen by [id], against [dispatcher].
 */
class LambdaDispatcher(
    val id: Int,
    val dispatcher: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val target = dispatcher
        // Ids 0 to 9 are explicit, and every other id is treated as a retry error.
        return when (id) {
            0 -> {
                p1 as UiEvent
                (target as ActionTarget).owner.controller().refresh()
                Unit
            }

            1 -> {
                val visible = p1 as Boolean
                val activity = target as TallaDexListActivity
                // Showing the balloon also launches the controller's hide block with DELAY timing
                // on Dispatchers.IO and stores the Job on the controller, replacing the earlier
                // reference.
                if (visible) {
                    val binding = activity.binding
                    val callback = ViewActivityActionLambda(6, activity)
                    val balloon = binding.balloon
                    // The trailing lambda runs case 6 of ViewActivityActionLambda on this
                    // activity.
                    showBalloon(balloon, true) { callback() }
                    val controller = activity.dismissBalloonActionCreator
                    val hideBlock = TooltipHideBlock(controller as DefaultTooltipController, TooltipTiming.DELAY, null)
                    controller.job = controller.coroutineScope.launch(Dispatchers.IO, block = TooltipLaunchBlock(hideBlock, null))
                } else {
                    val binding = activity.binding
                    Balloon.dismiss(binding.balloon, false, activity, 5)
                }
                Unit
            }

            2 -> {
                val enabled = p1 as Boolean
                val fragment = target as UrlSharingSecurityAndNotificationSettingFragment
                (fragment.tracker as DefaultTracker).track(OwnVirtualCardNotificationEvent(enabled))
                // The toggle is tracked even when no setting is loaded, but it is executed only
                // when the state is NotificationSetting2 with a non-null setting.
                val setting: VirtualCardNotificationSetting? = (fragment.notificationSettingStateStore.liveData.value as? NotificationOptionState.NotificationSetting2)?.setting
                if (setting != null) {
                    fragment.notificationStore.execute(setting, enabled)
                }
                Unit
            }

            3 -> {
                p1 as ApiError
                val activity = (target as MessageUserSelectionPresenter).activity
                // The bound reference evaluates activity.presenter now, so the adapter's retry
                // calls this presenter instance even if the field changes later.
                activity.adapter.showRetry(activity.presenter::onRetryButtonClick)
                true
            }

            4 -> {
                val position = p1 as Int
                val activity = target as UserDetailActivity
                // Position 0 tracks an option event, 1 tracks an action event, and any other
                // position tracks nothing. For example, position 1 on the signed-in user's own dto
                // tracks OwnUserActionEvent(4), and on another user's tracks
                // OtherUserActionEvent(7).
                if (position != 0) {
                    if (position == 1) {
                        val viewModel = activity.viewModel()
                        val dto = viewModel.dto
                        val ownUserId = viewModel.session().user.id
                        val event: TrackingEvent =
                            if (dto.userId == ownUserId) OwnUserActionEvent(4) else OtherUserActionEvent(7)
                        viewModel.tracker.track(event)
                    }
                } else {
                    val viewModel = activity.viewModel()
                    val dto = viewModel.dto
                    val ownUserId = viewModel.session().user.id
                    val event: TrackingEvent =
                        if (dto.userId == ownUserId) OwnUserOptionEvent(2) else OtherUserOptionEvent(7)
                    viewModel.tracker.track(event)
                }
                Unit
            }

            5 -> {
                p1 as String
                val activity = target as IxmeRioActivity
                // The text itself is unused; each change re-reads hasUnsavedChanges and dispatches
                // that flag.
                activity.changeInputUrlActionCreator.dispatchFlag(activity.hasUnsavedChanges())
                Unit
            }

            6 -> {
                val info = p1 as RiskAssessmentInfo
                val activity = target as CompanyDetailSocActivity
                val router = activity.companyDetailModuleRouter
                // The router builds the intent from info, and the activity starts it.
                activity.startActivity(router.riskAssessmentIntent(info))
                Unit
            }

            7 -> {
                val text = p1 as String
                (target as VallaNixActivity).viewModel
                    .onAction(VallaNixAction.FirstName(text))
                Unit
            }

            8 -> {
                val visible = p1 as Boolean
                val binding = target as MainActivity
                // false hides the loading view and true
                // shows it.
                binding.findViewById<View>(R.id.loadingView).visibility = if (!visible) View.GONE else View.VISIBLE
                Unit
            }

            9 -> {
                p1 as UiEvent
                ((target as ControllerHolder).owner.controllerLazy.value as ScreenController).close()
                Unit
            }

            else -> {
                // Like case 3, this branch takes an ApiError and returns true, here after asking
                // the host to retry.
                p1 as ApiError
                (target as RetryErrorHandler).host.retry()
                true
            }
        }
    }
}
