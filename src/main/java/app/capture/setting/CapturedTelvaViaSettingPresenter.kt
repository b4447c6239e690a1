package app.capture.setting

import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import app.analytics.event.CyleTixEvent
import app.callbacks.IntPriorityQueue
import app.contact.ContactEditRequest
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.help.HelpHolder
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.TelvaVia
import data.local.MeRepository
import data.local.PaymentAccountStore
import data.local.PreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Handles the captured business card settings screen: picking a date, deleting captured cards,
 * closing, and moving on to the next screen.
 */
class CapturedTelvaViaSettingPresenter(
    val activity: CapturedTelvaViaSettingActivity,
    val captureViewModel: CaptureViewModel,
    val inputSource: InputSource,
    private val meLocalDataSource: MeRepository,
    private val paymentAccountLocalDataSource: PaymentAccountStore,
    private val capturedTelvaViaSettingLocalDataSource: PreferencesStore,
    private val helpUseCase: HelpHolder,
    private val cardLoader: ApiErrorMessageHandler,
    private val cardSaver: ForceLogoutHandler,
    private val flowStarter: ActionDispatcher
) {
    private val compositeDisposable = IntPriorityQueue()
    private val cards = ArrayList<TelvaVia>()

    fun startNextScreen() {
        if (captureViewModel.opensContactDetail) {
            val request = ContactEditRequest.NewFromBizCards(cards, captureViewModel.date)
            val mainIntent = activity.legacyModuleRouter.createMainIntent()
            // Clearing the task makes main the root, so pressing back from the contact detail
            // returns to main instead of the capture screens.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The main screen sits below the contact detail in the new task
            TaskStackBuilder.create(activity)
                .addNextIntent(mainIntent)
                .addNextIntent(activity.contactDetailModuleRouter.createIntent(request))
                .startActivities()
        } else {
            val intent = activity.legacyModuleRouter.createMainIntent()
            // Starts main as the only activity in a fresh task, dropping the capture screens from
            // the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    fun onDateSelected(date: Date?) {
        // A null date clears the selection; otherwise the date is stored with its time zone.
        captureViewModel.date = if (date != null) ApiDate(date, DateType.DateTimeWithZone) else null
        captureViewModel.notifyPropertyChanged(41)
    }

    fun onFinish() {
        activity.lifecycleScope.launch {
            // The confirm dialog appears only while scanner cards remain; with none left, the
            // screen closes at once.
            if (captureViewModel.repository.hasBizCards(InputSource.SCANNER)) {
                val dialog = MessageDialogFragment.createOkCancel()
                dialog.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
                dialog.show(activity.supportFragmentManager, "tag.all.delete.confirm")
            } else {
                activity.closeScreen()
            }
        }
    }

    suspend fun onAllDeleteConfirmOkButtonClick() {
        // The progress dialog stays up until deleteAll returns.
        activity.progressDialogController.show()
        flowStarter.dispatch(CyleTixEvent(0))
        captureViewModel.deleteAll(inputSource)
        activity.progressDialogController.dismiss()
        activity.onAllBizCardsDeleted()
    }

    suspend fun onDeleteConfirmOkButtonClick(id: Long) {
        captureViewModel.delete(inputSource, id)
        onCapturedTelvaViaDeleted()
    }

    private fun onCapturedTelvaViaDeleted() {
        // Runs on the main thread because the callback updates the activity. Removing the last
        // card is handled the same way as deleting them all.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (!captureViewModel.repository.hasBizCards(inputSource)) {
                activity.onAllBizCardsDeleted()
            }
        }
    }
}
