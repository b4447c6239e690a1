/*
 * Drives the settings screen shown after cards are captured, turning the activity's button and
 * dialog callbacks into calls on the capture view model and into screen launches. Deletions and
 * leaving with scanned cards go through OK/Cancel dialogs, told apart by their fragment tag and,
 * for a single card, by its id in the dialog arguments. The tag, memo and detail screens are
 * started for a result with request codes 1, 2 and 3. Card updates run in coroutines of the
 * activity's lifecycle scope, so they stop with the activity.
 */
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
import app.ocr.CapturedTelvaViaViewModel
import events.ContactListInteraction
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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

class CapturedTelvaViaSettingPresenter(
    val activity: CapturedTelvaViaSettingActivity,
    val captureViewModel: CaptureViewModel,
    val inputSource: InputSource,
    val meLocalDataSource: MeRepository,
    val paymentAccountLocalDataSource: PaymentAccountStore,
    val capturedTelvaViaSettingLocalDataSource: PreferencesStore,
    val helpUseCase: HelpHolder,
    private val apiErrorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    val actionDispatcher: ActionDispatcher
) {
    val compositeDisposable = IntPriorityQueue()
    /**
     * Cards handed to the contact editor when startNextScreen runs while the view model is
     * processing.
     */
    val cards = ArrayList<TelvaVia>()

    // The viewer login e-mail is sent off the main thread and answered on it.
    val subscribeScheduler: Scheduler = Schedulers.io()
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Both branches start the main screen with NEW_TASK and CLEAR_TASK, so the old task, this
     * screen included, is cleared; only the processing branch also stacks the contact editor,
     * built from cards and the capture date.
     */
    fun startNextScreen() {
        if (captureViewModel.isProcessing) {
            val request = ContactEditRequest.NewFromBizCards(cards, captureViewModel.captureDate)
            val mainIntent = activity.moduleRouter.createMainIntent()
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The main screen sits below the contact detail in the new task
            TaskStackBuilder.create(activity)
                .addNextIntent(mainIntent)
                .addNextIntent(ContactEditActivity.createIntent(activity, request))
                .startActivities()
        } else {
            val intent = activity.moduleRouter.createMainIntent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    fun onDateSelected(date: Date?) {
        // A null date clears the capture date instead of being wrapped; the property change is
        // raised afterwards so observers read the new value.
        captureViewModel.captureDate = if (date != null) ApiDate(date, DateType.DateTimeWithZone) else null
        captureViewModel.notifyPropertyChanged(41)
    }

    fun onFinish() {
        activity.lifecycleScope.launch {
            // Only scanner cards are checked here, whatever inputSource is; with none the screen
            // closes at once, otherwise the dialog reuses the all-delete tag, so its OK answer is
            // handled like onAllDeleteClick's.
            if (captureViewModel.getCards(InputSource.SCANNER).isNotEmpty()) {
                val dialog = MessageDialogFragment.createOkCancel()
                dialog.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
                dialog.show(activity.supportFragmentManager, "tag.all.delete.confirm")
            } else {
                activity.finishWithoutResult()
            }
        }
    }

    /**
     * Steps run in order: progress on, event dispatched, deleteAll suspends until done, progress
     * off, finish; an exception from deleteAll leaves the progress showing and the screen open.
     */
    suspend fun onAllDeleteConfirmOkButtonClick() {
        activity.progressDialogController.setShowing(true)
        actionDispatcher.dispatch(CyleTixEvent(0))
        captureViewModel.deleteAll(inputSource)
        activity.progressDialogController.setShowing(false)
        activity.finishWithoutResult()
    }

    /**
     * After the suspend delete returns, the remaining cards are re-read and the screen closes once
     * none are left.
     */
    suspend fun onDeleteConfirmOkButtonClick(id: Long) {
        captureViewModel.deleteCard(inputSource, id)
        onCapturedTelvaViaDeleted()
    }

    fun onEmailSendingStarted() {
        activity.progressDialogController.setShowing(true)
    }

    fun onEmailSendingFinished() {
        activity.progressDialogController.setShowing(false)
    }

    fun onSendButtonClick() {
        activity.imageUploader.execute(inputSource)
    }

    // Every captured card is deleted only after the user confirms; the dialog answers under this tag.
    fun onAllDeleteClick() {
        val dialog = MessageDialogFragment.createOkCancel()
        dialog.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
        dialog.show(activity.supportFragmentManager, "tag.all.delete.confirm")
    }

    // The card is deleted only after the user confirms; its id travels in the dialog's arguments.
    fun onDeleteClick(item: CapturedTelvaViaViewModel) {
        // The interaction is tracked before the dialog opens, so it counts even if the user
        // cancels.
        actionDispatcher.track(ContactListInteraction(0))
        val dialog = MessageDialogFragment.createOkCancel()
        dialog.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
        // The id is stored only when the dialog already has an arguments bundle; the safe call
        // skips putLong otherwise.
        dialog.arguments?.putLong("key.delete.captured.telvavia.id", item.capturedTelvaViaId)
        dialog.show(activity.supportFragmentManager, "tag.delete.confirm")
    }

    /**
     * The front image, the detail row and retake all open the detail screen on the front side;
     * only the back image opens it on the back.
     */
    fun onFrontImageClick(item: CapturedTelvaViaViewModel) = startDetail(item, CaptureSide.FRONT)

    fun onBackImageClick(item: CapturedTelvaViaViewModel) = startDetail(item, CaptureSide.BACK)

    fun onDetailClick(item: CapturedTelvaViaViewModel) = startDetail(item, CaptureSide.FRONT)

    // The detail screen can also retake the card's images.
    fun onRetakeClick(item: CapturedTelvaViaViewModel) = startDetail(item, CaptureSide.FRONT)

    // Request code 3: the detail screen answers 1 when it deleted the card.
    private fun startDetail(item: CapturedTelvaViaViewModel, captureSide: CaptureSide) {
        val intent = Intent(activity, CapturedTelvaViaDetailActivity::class.java)
        intent.putExtra("key.capture.biz.card.id", item.capturedTelvaViaId)
        intent.putExtra("key.input.source", inputSource)
        intent.putExtra("key.capture.side", captureSide)
        // The display index goes along so the detail screen knows the card's position in the list.
        intent.putExtra("KEY_POSITION", item.displayIndex)
        activity.startActivityForResult(intent, 3)
    }

    fun onLanguageSettingButtonClick(item: CapturedTelvaViaViewModel) {
        // Passes false for the flag that onAddLanguageClick sets true; both hand over the card's
        // current languages and its id wrapped in a CapturedTelvaViaId.
        activity.startLanguageSetting(CapturedTelvaViaId(item.capturedTelvaViaId), item.languages, false)
    }

    // Adding a language opens the language screen in multiple selection.
    fun onAddLanguageClick(item: CapturedTelvaViaViewModel) {
        activity.startLanguageSetting(CapturedTelvaViaId(item.capturedTelvaViaId), item.languages, true)
    }

    // Tags and memo are shared by all cards of the send, so a card's buttons open the same screens.
    fun onTagClick(item: CapturedTelvaViaViewModel) = onAllTagClick()

    fun onMemoClick(item: CapturedTelvaViaViewModel) = onAllMemoClick()

    // Request code 1: the tag screen answers the selection under KEY_TAG_SELECTION.
    fun onAllTagClick() {
        // The view model's pendingResult is given as the current selection, and the final flag is
        // true only when that selection is non-empty.
        val tags = captureViewModel.pendingResult
        activity.startActivityForResult(
            TagSelectionActivity.createIntent(activity, TagScope.USABLE, tags, Int.MAX_VALUE, tags.isNotEmpty()),
            1
        )
    }

    // Request code 2: the memo screen answers the memo under key.memo.
    fun onAllMemoClick() {
        val intent = Intent(activity, CapturedFenteLorActivity::class.java)
            .putExtra("key.memo", captureViewModel.lastMessage.trim())
        activity.startActivityForResult(intent, 2)
    }

    // Shares every card when any is private, otherwise makes them all private.
    fun onAllShareClick() {
        val cards = captureViewModel.getCards(inputSource)
        // Example: flags [true, false] give shared = true, so both become shared; [true, true]
        // give false, so both become private. An empty list gives false and nothing is updated.
        val shared = cards.any { !it.shared }
        activity.lifecycleScope.launch {
            // The coroutine works on the list read before launch, so cards added meanwhile are not
            // touched.
            cards.forEach { it.updateSharedFlag(shared) }
        }
    }

    // Applies the first card's languages to every card of the send.
    fun onApplyAllClick(view: android.view.View) {
        val cards = captureViewModel.getCards(inputSource)
        // With no cards the method returns before launching anything; the first card's languages
        // become the source list.
        val languages = cards.firstOrNull()?.languages ?: return
        activity.lifecycleScope.launch {
            cards.forEach {
                // Each card, the first included, gets the list both through setLanguages and
                // storeLanguagesAsync, one card after another inside the same coroutine.
                it.setLanguages(languages)
                it.storeLanguagesAsync(languages)
            }
        }
    }

    private fun onCapturedTelvaViaDeleted() {
        // Runs on the main dispatcher so the card check and finishWithoutResult happen on the UI
        // thread whichever thread the delete finished on.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (captureViewModel.getCards(inputSource).isEmpty()) {
                activity.finishWithoutResult()
            }
        }
    }
}
