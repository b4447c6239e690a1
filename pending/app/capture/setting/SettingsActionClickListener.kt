/*
 * Runs one of six actions picked by actionType, treating actionDelegate as the type that case
 * needs. Type 0 opens tag selection with the card's tags, type 1 passes a help item's right-hand
 * title text to its callback, and type 2 either warns about an undigitized back image or opens
 * input language selection. Types 3 and 4 close dialogs, and other values report a finished video
 * for a user info row.
 */
package app.capture.setting

import android.content.Intent
import android.view.View
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import department.DepartmentDialog
import dialog.MessageDialog
import help.HelpItemClickListener
import news.DialogErrorPhotoDialog
import userinfo.BaseUserInfoItemModel

class SettingsActionClickListener(
    val actionType: Int,
    val actionDelegate: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val presenter = (actionDelegate as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity.presenter
                val tags = presenter.captureViewModel.tags
                val activity = presenter.activity
                activity.startActivityForResult(
                    activity.tagModuleRouter.createIntent(TagScope.USABLE, tags, tags.isNotEmpty()),
                    1
                )
            }
            1 -> {
                val listener = actionDelegate as HelpItemClickListener
                listener.callback.onFrontDetail(listener.getRightTitle().text)
            }
            2 -> {
                val fragment = actionDelegate as VirtualCardSimpleCameraFragment
                val state = fragment.viewModel.state.value
                // A null state value means no state has been posted yet, so the click does
                // nothing.
                if (state != null) {
                    // Only the back side with a back image already taken shows the message dialog;
                    // the front side, or the back side without an image, goes to language
                    // selection.
                    if (state.isBackSide && state.backImage != null) {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val dialog = MessageDialog.newInstance(fragment)
                        dialog.setMessageId(
                            R.string.virtual_card_back_image_not_digitization_dialog_message
                        )
                        dialog.show(parentFragmentManager, "tag.back.image.not.digitization")
                    } else {
                        val router = fragment.inputLanguageModuleRouter
                        val language = state.language
                        val intent = Intent(router.context, SingleSelectInputLanguageActivity::class.java)
                        intent.putExtra("key.initial.language", language)
                        fragment.startActivityForResult(intent, 1)
                    }
                }
            }
            3 -> {
                (actionDelegate as DialogErrorPhotoDialog).dismissAllowingStateLoss()
            }
            4 -> {
                val dialog = actionDelegate as DepartmentDialog
                // okListener is optional, and the dialog is dismissed whether or not one was set.
                dialog.okListener?.onOkButtonClicked()
                dialog.dismiss()
            }
            else -> {
                val userInfoItem = actionDelegate as BaseUserInfoItemModel
                userInfoItem.listener.onFinishedPlayingVideo(userInfoItem.position, userInfoItem.userInfo)
            }
        }
    }
}
