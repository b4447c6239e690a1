package app.dispatch

import org.koin.core.parameter.parametersOf
import androidx.lifecycle.lifecycleScope
import balloon.BalloonStateChanged as CalendarIntegrationBalloonVisibilityAction
import calendar.BalloonState as CalendarIntegrationBalloon
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import toast.util.ValidatingTextWatcher as InputFieldBinder
import itemselection.SelectionState
import kotlinx.coroutines.launch
import app.message3.MessageListPresenter
import app.userdetail.telvavia.ApiErrorHandler
import thread.ThreadScreen

/**
 * Runs the one action picked by kind against target. A target of the wrong type makes the cast
 * throw.
 */
class LazyActionB(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // If the memo is unchanged from initialMemo, the screen closes without submitting.
        // Otherwise the current memo is submitted.
        0 -> { val p = (target as CapturedFenteLorActivity).presenter; val initialMemo = p.initialMemo; val m = p.view; if (initialMemo == m.getMemoText()) m.closeWithoutSaving() else m.finishWithMemo(m.getMemoText()); Unit }
        // Gives position 0 when the extra is absent.
        1 -> (target as CapturedTelvaViaDetailActivity).intent.getIntExtra("KEY_POSITION", 0)
        2 -> { (target as ContactAttachmentImagePreviewActivity).finish(); Unit }
        3 -> { val screen = target as ThreadScreen; screen.lifecycleScope.launch { screen.loadOlderMessages() }; Unit }
        4 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
        5 -> {
            val activity = target as ContactEditActivity
            val creator = activity.changeCalendarIntegrationBalloonVisibilityActionCreator
            val action = CalendarIntegrationBalloonVisibilityAction(CalendarIntegrationBalloon.Hidden)
            // The balloon is hidden first, then the pending auto-hide is cancelled so it does not
            // fire later.
            creator.dispatcher.dispatch(action)
            activity.autoGoneCalendarIntegrationBalloonActionCreator.cancel()
            Unit
        }
        // A missing extra counts as not new.
        6 -> (target as FenteLorActivity).intent.getBooleanExtra("key.is.new", false)
        7 -> { val e = (target as NewRegistrationFragment).candidateFetchActionCreator; e.execute(); Unit }
        // Progress is turned off before the connection error and its retry callback are shown.
        8 -> { val b = (target as MessageListPresenter).view; b.showProgress(false); b.errorView.showConnectionError(b.presenter::onRetryButtonClick); Unit }
        9 -> { val b = (target as ApiErrorHandler).view; b.hideProgress(); b.errorView().showNetworkError(b.presenter()::onRetryButtonClick); Unit }
        // True only for Selected. Every other Item subtype gives false.
        10 -> (target as SelectionState.Item) is SelectionState.Item.Selected
        11 -> { (target as CompanyDetailActivity).finish(); Unit }
        12 -> { (target as IconRequestSettingTutorialActivity).finish(); Unit }
        else -> InputFieldBinder((target as UserNameSettingActivity), R.id.account_setting_user_name_layout, R.id.account_setting_user_name_edit)
    }
}
