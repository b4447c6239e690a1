/*
 * Single click listener in which kind selects one of four routes. target holds the object each
 * route needs and is cast to that type on every click, so a target of the wrong type throws
 * ClassCastException. The routes leave the card camera screen, open a person's face photo, call
 * the action button's empty-click listener, or, for any other kind, invoke a ClickAction.
 */
package app.screen2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callbacks2.ClickAction
import app.analytics.event.ScreenEvent
import app.analytics.event.Tracker
import capture.CaptureState
import com.welrerio.feature.imagepreview.facephoto.PhotoType
import app.home.feed.ActionButtonModel
import app.ui.common.MessageDialogFragment
import app.dispatch3.IntentExtras
import com.welrerio.R
import com.welrerio.domain.entity.PersonId
import com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity

class ClickRouter(
        val kind: Int,
        val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0/*CAMERA_CAPTURE_CLICK_ROUTER*/ -> {
                val fragment = target as VirtualCardSimpleCameraFragment
                val capturedTelvaVia = (fragment.viewModel.uiState.value as CaptureState?)?.capturedTelvaVia
                // When the state holds a captured card, navigation waits on a confirmation dialog;
                // a null state or a null card goes straight to back navigation.
                if (capturedTelvaVia != null) {
                    // 破棄の確認ダイアログを表示
                    val requestCode = 0
                    val fragmentManager = fragment.getParentFragmentManager()
                    val fragmentArgs = Bundle()
                    val dialogFragment = MessageDialogFragment().apply {
                        // The dialog is tied to this fragment with request code 0 and is shown
                        // under the tag "tag.delete.confirm".
                        setTargetFragment(fragment, requestCode)
                        arguments = fragmentArgs
                    }
                    dialogFragment.setPositiveButtonId(R.string.common_ok_text)
                    dialogFragment.setNegativeButtonId(R.string.common_cancel_text)
                    dialogFragment.setMessageId(R.string.telvavia_snap_alert_confirm_description_text)
                    dialogFragment.show(fragmentManager, "tag.delete.confirm")
                } else if (!IntentExtras.findNavController(fragment).popBackStack()) {
                    // Reached when popBackStack finds nothing to pop, so the hosting activity is
                    // finished instead.
                    fragment.activity?.finish()
                }
                return
            }
            1/*VIEW_FACE_PHOTO_CLICK_ROUTER*/ -> {
                val activity = target as PersonDetailActivity
                (activity.tracker as Tracker).track(ScreenEvent(6))
                // The event is tracked before this check, so a click with no loaded person is
                // still tracked but opens nothing.
                val personId = activity.viewModel.person?.personId ?: return
                val router = activity.imagePreviewModuleRouter
                val id = PersonId(personId)
                // The intent is built from the router's context but started from this activity.
                val intent = Intent(router.context, FacePhotoActivity::class.java)
                intent.putExtra("KEY_PERSON_ID", id)
                intent.putExtra("KEY_PHOTO_TYPE", PhotoType.PERSON)
                activity.startActivity(intent)
                return
            }
            2/*ACTION_BUTTON_CLICK_ROUTER*/ -> {
                val actionButton = target as ActionButtonModel
                val listener = actionButton.listener
                // A null listener makes the click do nothing.
                listener?.onEmptyClick()
                return
            }
            else -> {
                (target as ClickAction).invoke()
                return
            }
        }
    }
}
