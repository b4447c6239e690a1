package app.personhistory

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.event.ScannerEvent
import analytics.TrackEvent
import app.analytics.event.Tracker
import app.navigation2.CardIdHolder
import app.ocr.CapturedTelvaViaViewModel
import app.persondetail.PersonDetailState
import app.persondetail.ui.LoadingState
import app.qrscan.QrScanResult
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailAction
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.router.VirtualCardModuleRouter

/**
 * Shared click listener; [caseIndex] selects which action runs on [receiver] and [payload].
 */
class ActivityClickHandler(
    val receiver: Any,
    val caseIndex: Int,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> with(receiver as TelvaViaHistoryViewHolder) {
                // The raw id from the payload is wrapped in TelvaViaId before the listener sees it.
                val cardId = TelvaViaId((payload as CardIdHolder).cardId)
                listener.onItemClick(cardId)
            }
            1 -> with(receiver as QRCodeScanFragment) {
                // The scan is tracked before the launch, so it is logged even if starting the
                // activity throws.
                tracker.track(ScannerEvent(ScannerEvent.Type.QR_SCANNER))
                val virtualCardId: VirtualCardId = (payload as QrScanResult.VirtualCard).virtualCardId
                val initialFlags = VirtualCardMainActivity.initialFlags
                val launchMode = VirtualCardModuleRouter.LaunchMode.QRCodeDirectly(virtualCardId)
                // The intent is built from the fragment's context.
                startActivity(
                    VirtualCardMainActivity.createIntent(
                        requireContext(),
                        launchMode,
                    ),
                )
            }
            2 -> with(receiver as CapturedTelvaViaSettingActivity.TelvaViaAdapter) {
                activity.onShareSwitchChanged(payload as CapturedTelvaViaViewModel, false)
            }
            else -> with(receiver as PersonDetailActivity) {
                // Both branches first show the content and hide the error view, whatever the
                // loaded state says.
                binding.personDetailContentsLayout.setVisibility(View.VISIBLE)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (binding.errorView.root as ConstraintLayout).setVisibility(View.GONE)
                if ((payload as PersonDetailState.Loaded).shouldFinish) {
                    tracker.track(TrackEvent(6))
                    // This screen finishes first, and the card detail screen opened below takes
                    // its place.
                    finish()
                    // Reopen the card detail screen for the card this screen was started with.
                    when (val action = initArgs.toAction()) {
                        is PersonDetailAction.InitWithTelvaViaId -> {
                            // The card id goes to the detail screen as a string extra under
                            // "key.biz.card.id".
                            val openCardIdStr: String = action.telvaViaId.toString()
                            val intent = Intent(this, TelvaViaDetailActivity::class.java)
                            intent.putExtra("key.biz.card.id", openCardIdStr)
                            startActivity(intent)
                        }
                        is PersonDetailAction.InitWithPersonId -> {
                            val telvaViaId = action.telvaViaId
                            // A person-based start may carry no card id. In that case nothing is
                            // opened and the screen only closes.
                            if (telvaViaId != null) {
                                val openCardIdStr: String = telvaViaId.toString()
                                val intent = Intent(this, TelvaViaDetailActivity::class.java)
                                intent.putExtra("key.biz.card.id", openCardIdStr)
                                startActivity(intent)
                            }
                        }
                        is PersonDetailAction.TakeInVirtualCardThenInitWithTelvaViaId,
                        is PersonDetailAction.TakeInDorviRiaThenInitWithTelvaViaId,
                        is PersonDetailAction.InitWithTelvaViaIdAndShowReceivedDialog,
                        PersonDetailAction.NoAction -> Unit
                    }
                } else {
                    // Clearing the title and subtitle keeps values from the previous load off
                    // screen while reloading.
                    binding.toolbar.setTitle("")
                    binding.toolbar.setSubtitle("")
                    // Both loading indicators are set before reload() so the loading state shows
                    // from the start. Either host may be null and is then skipped.
                    personDetailRouter?.showLoadingState()
                    ownTelvaViaFragment?.let {
                        it.ownTelvaViaViewModel.showLoading()
                    }
                    onReloadPerson()
                }
            }
        }
    }
}
