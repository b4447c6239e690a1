package app.dialog

import android.animation.ObjectAnimator
import android.view.View
import app.zalvavex.epoxy.ViewPropertyItemModel
import app.message.contact.MultiAction
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import feature.invitationimport.ImportedContactAdapter
import feature.invitationimport.InvitationImportFragment
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.legacy.presentation.capture.camera.CameraActivity

/** Click listener shared by several screens; [kind] selects which behaviour runs. */
class MultiClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    /**
     * The owner's type depends on kind. A wrong owner throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val currentAnimator = (owner as ContactAttachmentImagePreviewActivity).toolbarAnimator
                // Clicks are ignored while a fade is running, so fades never overlap or restart
                // midway.
                if (currentAnimator == null || !currentAnimator.isRunning()) {
                    val toolbar = (owner as ContactAttachmentImagePreviewActivity).binding.toolbar
                    val alpha = toolbar.alpha
                    // Fully opaque fades to 0. Any other alpha, including a partly faded toolbar,
                    // fades to 1.
                    val objectAnimator = ObjectAnimator.ofFloat(toolbar, View.ALPHA, alpha, if (alpha != 1.0f) 1.0f else 0.0f).apply {
                        duration = 300L
                        // The listener is told whether the toolbar started fully opaque, which
                        // means it is fading out.
                        addListener(ToolbarFadeListener(toolbar, alpha == 1.0f))
                        start()
                    }
                    (owner as ContactAttachmentImagePreviewActivity).toolbarAnimator = objectAnimator
                }
            }

            1 -> (owner as CameraActivity).finish()
            2 -> (owner as ViewPropertyItemModel).listener.trackOpenContactDetailForResult((ContactId((owner as ViewPropertyItemModel).viewProperty.contactId)))
            3 -> (owner as MultiAction).invoke()
            4 -> {
                // Select-all is a toggle. Every item takes the checkbox's new state before the
                // list is refreshed.
                val selected = !(owner as InvitationImportFragment).binding!!.allCheck.isChecked
                (owner as InvitationImportFragment).binding!!.allCheck.isChecked = selected
                for (importContactItem in (owner as InvitationImportFragment).adapter.items) {
                    (importContactItem as ImportedContactAdapter.ImportedContactItem).selected = selected
                }
                (owner as InvitationImportFragment).adapter.notifyDataSetChanged()
                (owner as InvitationImportFragment).listener?.showLoading(selected)
                return
            }

            else -> {
                with((owner as PasscodeInputView).digitStack) {
                    // Removing from an empty stack does nothing, and the listener is not notified.
                    if (stack.isEmpty().not()) {
                        stack.removeAt(stack.size - 1)
                        countListener?.invoke(stack.size)
                    }
                }
            }
        }
    }
}
