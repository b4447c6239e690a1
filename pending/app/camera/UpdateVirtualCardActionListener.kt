/*
 * Handles clicks for several unrelated screens. The integer kind chosen at construction decides
 * how target is cast and which action runs. Every branch casts target to one specific type, so a
 * kind paired with a target of the wrong type throws ClassCastException on click. Kinds 0 to 4
 * each have their own branch, and any other value pushes the digit nine onto a passcode input
 * view.
 */
package app.camera

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.event.CompanyActionEvent
import app.analytics.event.ScannerEvent
import app.zalvavex.epoxy.ContactItemModel
import app.department.follow.DepartmentFollowState
import app.ui.common.MessageDialogFragment
import cameramode.ScanType
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import ecard.takein.CameraStateAction
import notification.epoxy.UpdateVirtualCardBySuggestionModel
import passcode.PasscodeDigit

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class UpdateVirtualCardActionListener(
    private val kind: Int,
    private val target: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Switches to QR scanning only when a CyleTixFragment is found under that tag.
            0 -> {
                val cameraActivity = target as CameraActivity
                cameraActivity.tracker.track(ScannerEvent(ScannerEvent.Source.TELVAVIA_SCANNER))
                // The scanner event is tracked even when no fragment with this tag exists; in that
                // case the click does nothing more.
                val f: Fragment? = cameraActivity.supportFragmentManager.findFragmentByTag("CyleTixFragment")
                if (f is CyleTixFragment) {
                    // When confirmation is required, only an OK/Cancel dialog is shown and this
                    // listener dispatches no mode change.
                    if (f.viewModel.cameraSettings.shouldConfirmModeSwitch()) {
                        val dialog = MessageDialogFragment.Factory.createOkCancel()
                        dialog.setMessageId(R.string.switch_to_qr_scan_mode_confirm_message)
                        dialog.show(cameraActivity.supportFragmentManager, "TAG_SWITCH_TO_QR_SCAN_MODE_CONFIRM")
                    } else {
                        cameraActivity.cameraModeChangeActionCreator.dispatcher.dispatch(CameraStateAction(ScanType.QR_CODE_SCAN))
                    }
                }
            }
            1 -> {
                val activity = target as BulkFollowActivity
                val screenState = activity.bulkFollowColleagueScreenStateStore.liveData.value
                // The next page is requested only while the store holds a list state; a null value
                // or any other state ignores the click.
                if (screenState is DepartmentFollowState.ListState) {
                    activity.fetchBulkFollowColleagueListActionCreator.execute(
                        screenState.currentPage.nextPage(),
                        activity.getDepartmentId()
                    )
                }
            }
            2 -> {
                val presenter = (target as ZalmeBexActivity).presenter
                presenter.tracker.track(CompanyActionEvent(2))
                // The company action event is sent on every click, but navigation to the familiar
                // users screen happens only when the old company id is non-null.
                val oldCompanyId: String? = presenter.zalmeBex.getOldTelvaVia().companyId
                if (oldCompanyId != null) {
                    val companyId = CompanyId(oldCompanyId)
                    val view = presenter.view as ZalmeBexActivity
                    view.startActivity(view.companyDetailModuleRouter.familiarUsersIntent(companyId))
                }
            }
            3 -> {
                val follower = target as ContactItemModel
                // When listener2 is null the click has no effect; otherwise it receives the
                // member's id, name and department name.
                follower.listener2?.onNoteSaved(
                    follower.getItem().member.getId(),
                    follower.getItem().member.getName(),
                    follower.getItem().member.getDepartmentName()
                )
            }
            4 -> {
                val model = target as UpdateVirtualCardBySuggestionModel
                model.listener.onUpdateVirtualCardBySuggestion(model.notification)
            }
            else -> {
                val view = target as PasscodeInputView
                view.digitStack.push(PasscodeDigit.NINE)
            }
        }
    }
}
