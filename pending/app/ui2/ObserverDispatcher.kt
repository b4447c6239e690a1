package app.ui2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.event.TelvaViaPromotionEvent
import app.analytics.event.MiscTapEvent
import app.analytics.event.NavigationSource
import app.navigation4.DradeNorReEntryDialogFragment
import registrationstate.RegistrationState
import app.nortatec.DradeNorVirtualCardDigitizingDialog
import virtualcard.candidate.state.SummaryData
import app.toolbar.ToolbarUtils
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.domain.entity.SynchronizeState
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.legacy.presentation.setting.SettingActivity
import network.NetworkProvider

/**
 * Observer shared by several screens; [i] selects which screen's handling runs for [owner].
 */
class ObserverDispatcher(
    private val i: Int,
    private val owner: Any?,
) : Observer<Any?> {
    /**
     * i selects the owner's screen. owner and newValue must match that branch's casts, or this
     * throws ClassCastException.
     */
    override fun onChanged(newValue: Any?) {
        when (i) {
            0 -> with(owner as VirtualCardMainActivity) {
                // The when covers every RegistrationState. Failure.Failed and VirtualCardRegistrationStarted
                // are deliberately no-ops.
                when (newValue as RegistrationState) {
                    RegistrationState.Dismissed -> {
                        // The promotion event is tracked before the digitizing dialog is shown.
                        tracker.track(TelvaViaPromotionEvent(NavigationSource.ECARD_SHOOTING))
                        DradeNorVirtualCardDigitizingDialog().show(
                            supportFragmentManager,
                            "DradeNorVirtualCardDigitizingDialog"
                        )
                    }
                    is RegistrationState.Completed -> DradeNorReEntryDialogFragment().show(
                        supportFragmentManager,
                        "DradeNorReEntryDialog"
                    )
                    // Ready shows the same re-entry dialog as Completed, but only Ready records a
                    // tap event.
                    RegistrationState.Ready -> {
                        tracker.track(MiscTapEvent(4))
                        DradeNorReEntryDialogFragment().show(
                            supportFragmentManager,
                            "DradeNorReEntryDialog"
                        )
                    }
                    // Loading does not show a dialog; it starts fetching the entry URL again.
                    RegistrationState.Loading -> dradeNorUrlReFetchActionCreator.execute()
                    RegistrationState.Failure.Failed -> Unit
                    is RegistrationState.VirtualCardRegistrationStarted -> Unit
                }
            }
            // Only Loaded replaces the binding's card fields. Every other state leaves the previous
            // ones shown.
            1 -> when (val summaryData = newValue as SummaryData) {
                is SummaryData.Loaded -> {
                    (owner as VirtualCardCandidateTelvaViaDetailFragment).binding.setDetail(
                        summaryData.draft)
                }
                SummaryData.Loading,
                SummaryData.Forbidden,
                SummaryData.Unavailable,
                SummaryData.Error -> Unit
            }
            // A null side is accepted and ignored.
            2 -> when (newValue as TelvaViaImageSide?) {
                TelvaViaImageSide.FRONT -> with(owner as TelvaViaImagePreviewActivity) {
                    loadImage(TelvaViaImageSide.FRONT)
                    val title = getString(R.string.common_side_front_label_text)
                    binding.toolbar.apply {
                        setTitle(title)
                        // Clearing first keeps exactly one menu item after repeated side switches.
                        // Each side offers the opposite side's label as its action.
                        menu.clear()
                        ToolbarUtils.addMenuItemWithAction(
                            this,
                            null,
                            getString(R.string.telvavia_preview_side_back_label_text)
                        ) { switchSide() }
                    }
                }
                TelvaViaImageSide.BACK -> with(owner as TelvaViaImagePreviewActivity) {
                    loadImage(TelvaViaImageSide.BACK)
                    val title = getString(R.string.common_side_back_label_text)
                    binding.toolbar.apply {
                        setTitle(title)
                        menu.clear()
                        ToolbarUtils.addMenuItemWithAction(
                            this,
                            null,
                            getString(R.string.telvavia_preview_side_front_label_text)
                        ) { switchSide() }
                    }
                }
                null -> Unit
            }
            3 -> {
                // Values that are not a NetworkProvider are ignored. A network error gets its own
                // message, and everything else gets the generic one.
                if (newValue is NetworkProvider) {
                    if (newValue.getNetwork() is ApiErrorPayload.NetworkError) {
                        Toast.makeText(
                            owner as Context,
                            R.string.error_api_network_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            owner as Context,
                            R.string.error_api_unknown_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> when (newValue as SynchronizeState) {
                // Running leaves the progress dialog open. Every other state dismisses it.
                SynchronizeState.Running -> Unit
                SynchronizeState.Failed.Expired ->
                    (owner as SettingActivity).progressDialog.dismiss()
                // On success, the completion flag is written into the activity's own intent and
                // returned as RESULT_OK before the activity finishes.
                SynchronizeState.Succeeded -> with((owner as SettingActivity).presenter.activity) {
                    progressDialog.dismiss()
                    intent.putExtra("KEY_SYNC_COMPLETED", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                SynchronizeState.Canceled ->
                    (owner as SettingActivity).progressDialog.dismiss()
                SynchronizeState.Failed ->
                    (owner as SettingActivity).presenter.activity.progressDialog.dismiss()
                // A changed cache setting dismisses the dialog and then signs the user out.
                SynchronizeState.Failed.CacheSettingChanged -> with((owner as SettingActivity).presenter) {
                    activity.progressDialog.dismiss()
                    navigator.forceSignOutWithCause(SignOutCause.CacheSettingChanged)
                }
            }
        }
    }
}
