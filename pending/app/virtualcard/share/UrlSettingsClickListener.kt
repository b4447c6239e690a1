package app.virtualcard.share

import android.os.Bundle
import android.view.View
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment
import com.welrerio.feature.companydetail.list.LatestContactEpoxyModel
import com.welrerio.feature.companydetail.CompanyInformationTabViewState
import app.ui.binding2.NotificationItemBinding
import app.util9.CareerMapper
import app.telvavia.binding2.GaldaRiaBindingBase
import app.analytics.event.AppScreenEvents
import app.analytics.event.ContactTapEvent
import app.jalderio.TelvaViaRequest
import app.ui.databinding2.AbstractSwitchBinding
import app.ui.inputlanguage.SwitchLanguageModel
import app.ocr.CapturedTelvaViaViewModel
import galdaria.GaldaRiaFragment
import app.ui.callbacks2.TelvaViaSortSelectorSheet as TelvaViaSortDialog
import app.ui.callbacks2.ConfirmDialog as InputBackTelvaViaConfirmDialog
import qrcode.flux.QrCodeState
import app.virtualcard.sharing.SecuritySettingsState
import app.virtualcard.urlsharing.ToggleUrlAvailabilityAction
import expiration.CountLimit
import notification.epoxy.DigitizationFailureModel

/**
 * Multi-screen listener: kind picks the branch and fixes what target and data must be.
 */
class UrlSettingsClickListener(
    val target: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as UrlSharingSecurityAndNotificationSettingFragment
                val tracker = fragment.tracker
                // Tracked before the toggle is dispatched, so the event is sent even if the update
                // fails.
                tracker.track(AppScreenEvents(9))
                val dispatcher = fragment.sharingCase
                val group = data as SecuritySettingsState.Display
                // Carries the count limit and expiration from the shown state, so the update is
                // based on what the user saw.
                val count: CountLimit = group.selectedMaxReceivingCount
                dispatcher.execute(ToggleUrlAvailabilityAction.Update(count, group.selectedExpirationSetting))
            }
            1 -> {
                val viewHolder = target as AbstractSwitchBinding
                // The switch is read at click time, not when the listener was created.
                val request = if (viewHolder.switchButton.isChecked) {
                    TelvaViaRequest.MULTIPLE
                } else {
                    TelvaViaRequest.SINGLE
                }
                val model = data as SwitchLanguageModel
                model.listener.onOptionSelected(request)
            }
            2 -> {
                val activity = (target as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val viewModel = data as CapturedTelvaViaViewModel
                val presenter = activity.presenter
                var showDialog: Boolean
                // The confirm dialog appears only while the account culture is NOT_SET and the
                // user has not set the never-ask preference. A missing preference counts as false,
                // so the dialog is shown.
                if (viewModel.jaldeRio == JaldeRio.NOT_SET) {
                    showDialog = !viewModel.localSettings.sharedPreferences.getBoolean("KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM", false)
                } else {
                    showDialog = false
                }
                val telvaViaId = viewModel.capturedTelvaViaId
                val settingActivity = presenter.activity
                if (showDialog) {
                    val destination = CapturedTelvaViaId(telvaViaId)
                    val dialog = InputBackTelvaViaConfirmDialog()
                    val args = Bundle()
                    // The dialog receives the card id through arguments so it can continue the
                    // flow itself.
                    args.putSerializable("key.captured.telvavia.id", destination)
                    dialog.setArguments(args)
                    dialog.show(settingActivity.getSupportFragmentManager(), "tag.input..back.telvavia.confirm")
                    // Editing is not started here; that is left to the dialog.
                    return
                }

                settingActivity.startLanguageSetting(
                    CapturedTelvaViaId(telvaViaId), viewModel.languages, true
                )
            }
            3 -> {
                val item = target as LatestContactEpoxyModel
                val state = data as CompanyInformationTabViewState
                // Throws ClassCastException unless the company information has loaded.
                item.listener.onMoreClick((state as CompanyInformationTabViewState.LoadedState).moreFirstItems)
            }
            4 -> {
                val fragment = target as QrCodeFragment
                fragment.tracker.track(ContactTapEvent(7))
                // Throws ClassCastException unless the QR code state is a success.
                val qrCodeSuccess = (data as QrCodeState) as QrCodeState.QrCodeSuccess
                fragment.shareImage(qrCodeSuccess.exportableFileUri)
            }
            5 -> {
                val root = (data as NotificationItemBinding).root
                val viewModel = target as DigitizationFailureModel
                // The item is restyled before the listener runs.
                CareerMapper.setBackgroundForState(viewModel, root, true)
                viewModel.listener.onDigitizationFailure(viewModel.notification)
            }
            else -> {
                val sort = (target as GaldaRiaBindingBase).sortBox.sort
                // With no sort selected, nothing is shown.
                if (sort != null) {
                    val fragment = data as GaldaRiaFragment
                    val parentFragmentManager = fragment.parentFragmentManager
                    // Only show the dialog while the list fragment is still attached to its manager.
                    if (parentFragmentManager.fragments.contains(fragment)) {
                        val dialog = TelvaViaSortDialog()
                        val bundle = Bundle()
                        bundle.putSerializable(TelvaViaSortDialog.KEY_TARGET_SORT, sort)
                        dialog.setArguments(bundle)
                        // The sort dialog reports back to the list fragment under request code 1.
                        dialog.setTargetFragment(fragment, 1)
                        dialog.show(parentFragmentManager, "tag.telvavia.sort")
                    }
                }
            }
        }
    }
}
