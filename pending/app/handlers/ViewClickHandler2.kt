/*
 * Turns a view click into one of several actions picked by the kind given at construction, and
 * casts target to the type that branch needs. Kind 0 and any kind outside 0 to 4 call the target's
 * invoke. Kind 1 logs in with the one-time-password token and the typed code, kind 2 handles a
 * change of capture side, kind 3 reports a personnel change click, and kind 4 works the main
 * drawer. A target of the wrong type throws ClassCastException on click.
 */
package app.handlers

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.telvavia.inbox4.DispatchLambdaA
import app.ui.common.MessageDialogFragment
import capture.CaptureState
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import app.home.feed.PersonnelChangeModel

/**
 * The clicked view is never read, so kind and target alone decide the action.
 */
class ViewClickHandler2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as MissedCallByTwilioNotificationModel)()
            }
            1 -> {
                val requestCode = TwoFactorAuthenticationActivity.requestCode
                val instance = (target as TwoFactorAuthenticationActivity)
                // Without the token extra the click throws IllegalArgumentException, and no login
                // is executed.
                val token = instance.intent.getStringExtra("key.one.time.password.token") ?:
                throw IllegalArgumentException("Required value was null.")
                val code = instance.binding.authenticationCodeEdit.text.toString()
                // The code goes to the action creator exactly as typed, with no trimming or length
                // check here.
                instance.oneTimePasswordLoginActionCreator.execute(token, code)
            }
            2 -> {
                val instance = target as VirtualCardSimpleCameraFragment
                val state = instance.getVirtualCardCameraStateStore().captureState.value as CaptureState?
                if (state != null) {
                    // Once something has been captured, the side change waits for confirmation in
                    // a dialog; with nothing captured it starts at once.
                    if (state.getCapturedTelvaVia() != null) {
                        val fragmentManager = instance.parentFragmentManager
                        val bundle = Bundle()
                        val dialog = MessageDialogFragment()
                        // The camera fragment is set as the dialog's target so that the button
                        // choice can be reported back to it.
                        dialog.setTargetFragment(instance, 0)
                        dialog.setArguments(bundle)
                        dialog.setPositiveButtonId(R.string.common_ok_text)
                        dialog.setNegativeButtonId(R.string.common_cancel_text)
                        dialog.setMessageId(R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text)
                        dialog.show(fragmentManager, "tag.change.side.setting.confirm")
                    } else {
                        instance.startToChangeSideAction(state)
                    }
                }
            }
            3 -> {
                val model = target as PersonnelChangeModel
                model.listener.onPersonnelChangeClick(model.news, model.viewType)
            }
            4 -> {
                val code = MainActivity.requestCode
                val instance = target as MainActivity
                // 8388611 is Gravity.START
                val node = instance.getDrawerLayout().f(8388611)
                // A null lookup result leads to r, the same call that is made when p rejects the
                // node.
                if (node != null && DrawerLayout.p(node)) {
                    instance.getDrawerLayout().d()
                } else {
                    instance.getDrawerLayout().r()
                }
            }
            else -> {
                (target as DispatchLambdaA)()
            }
        }
    }
}
