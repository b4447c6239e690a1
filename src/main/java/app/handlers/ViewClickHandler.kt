/*
 * A click listener whose `kind` picks one of six branches, with `target` cast to the type each
 * branch expects. The branches show memo templates, close the calendar appeal and update its
 * balloon, return to the main screen, move to the digitization confirm screen, pass a list click
 * to a listener, or add a digit to a passcode. The template branch is the only asynchronous one.
 * It builds an Rx chain on the presenter's schedulers and hands the subscription to the
 * presenter's disposables.
 */
package app.handlers

import android.content.Intent
import android.view.View
import balloon.BalloonStateChanged
import calendar.BalloonState
import callbacks.ResultHandler
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.registration.digitization.DigitizingTelvaViaFragment
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import valratec.ActionPreview as CaptureDirections
import navutil.SafeNavigation
import passcode.PasscodeKey
import rxutil.execute
import tracking.CalendarAppealCloseEvent
import tracking.DigitizingNavigationEvent
import app.analytics.event.Tracker
import util.AndroidExtensions
import viewholders.ListItemHolder

/** Handles clicks for several views, chosen by [kind], against [target]. */
class ViewClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ContactMemoEditActivity
                val presenter = activity.presenter
                val cached = presenter.templates
                if (cached != null) {
                    // Templates already cached are shown at once with no new fetch. Until
                    // `templates` is non-null, each click starts another fetch.
                    presenter.view.showTemplates(cached)
                } else {
                    // Templates are not cached yet: load them and keep the subscription
                    val source = presenter.templateRepository.fetchTemplates()
                    val callback = PresenterCallback(0, presenter)
                    val adapter = CallbackAdapter(0, callback)
                    // `doOnSubscribe` passes the subscription's Disposable to the adapter.
                    // `doFinally` runs `PresenterAction` after success, error or disposal.
                    val mapped = source.doOnSubscribe { adapter.onSuccess(it) }
                    val action = PresenterAction(0, presenter)
                    val guarded = mapped.doFinally(action)
                    val disposable = guarded.execute(
                        presenter.subscribeScheduler,
                        presenter.observeScheduler,
                        onSuccess = ResultHandler(1, presenter)
                    )
                    // The subscription is kept in the presenter's disposables, so clearing them
                    // cancels a fetch still in progress.
                    presenter.disposables.add(disposable)
                }
            }
            1 -> {
                val activity = target as ContactEditActivity
                val tracker = activity.tracker()
                // The close event is tracked first. Then the appeal is closed, then the balloon
                // state is set to `AfterAppealClosed`.
                val actionEvent = CalendarAppealCloseEvent(2)
                (tracker as Tracker).track(actionEvent)
                val closeHandler = activity.closeAppealLoadCalendarViewActionCreator
                closeHandler.close()
                val changeHandler = activity.changeCalendarIntegrationBalloonVisibilityActionCreator
                val visibility = BalloonState.AfterAppealClosed
                val balloonAction = BalloonStateChanged(visibility)
                changeHandler.dispatcher.dispatch(balloonAction)
            }
            2 -> {
                val fragment = target as DigitizingTelvaViaFragment
                val tracker = fragment.tracker
                tracker.track(DigitizingNavigationEvent(7))
                val router = fragment.legacyModuleRouter
                val intent: Intent = router.createMainIntent()
                // With CLEAR_TOP and SINGLE_TOP, an existing main activity in the task loses the
                // screens above it and receives this intent through `onNewIntent`, instead of a
                // new instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                fragment.startActivity(intent)
            }
            3 -> {
                val fragment = target as ValraTecFragment
                val navController = AndroidExtensions.navController(fragment)
                // The confirm screen receives the value captured by this fragment's args, with the
                // side fixed to `CaptureSide.FRONT`.
                val args = CaptureDirections(
                    fragment.args.capturedTelvaVia,
                    CaptureSide.FRONT
                )
                SafeNavigation.navigate(navController, R.id.destination_digitization_confirm, args)
            }
            4 -> {
                val holder = target as ListItemHolder
                val listener = holder.listener
                // The item is read from the holder at click time, so the listener gets whatever
                // item the holder is bound to right then.
                listener.onItemClick(holder.item())
            }
            else -> {
                val view = target as PasscodeInputView
                // Every `kind` other than 0 to 4 reaches this branch and appends
                // `PasscodeKey.Five`.
                view.appendDigit(PasscodeKey.Five)
            }
        }
    }
}
