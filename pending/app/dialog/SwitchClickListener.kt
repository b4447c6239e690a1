package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.event.SearchEvent
import app.telvavia.action.PersonActionHandler
import app.camera.CyleTixFragment
import app.finance.format.FinanceInfoChildValueItem
import app.ui.binding2.NotificationUserCompactBinding
import app.ui.common.MessageDialogFragment
import career.CareerMapper
import com.welrerio.R
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentDownloadState
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import kotlinx.coroutines.launch
import notification.epoxy.ResignationNotificationModel
import android.widget.Checkable
import ui.epoxy.model.ActionItemModel

/** Click listener shared by several screens; [kind] selects which behaviour runs. */
class SwitchClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {

    /**
     * Kind 1 carries a suspend block. It runs in the fragment's view lifecycle scope, so it is
     * cancelled when the view is destroyed.
     */
    constructor(fragment: CyleTixFragment, block: suspend () -> Unit) : this(fragment, 1, block)

    /**
     * Each kind expects specific owner and payload types. A mismatched pairing throws
     * ClassCastException when clicked, not when constructed.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val modifiedIntent = Intent(Intent.ACTION_VIEW).apply {
                    // Lets the receiving app read the attachment's content URI. Assigning flags
                    // replaces any flags set earlier.
                    this.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    setDataAndType((payload as AttachmentDownloadState.ImageDownloaded).downloadUri, (owner as ContactAttachmentImagePreviewActivity).getMimeType())
                }
                // No installed app may handle this MIME type. The message dialog replaces the
                // crash from startActivity.
                try {
                    (owner as ContactAttachmentImagePreviewActivity).startActivity(modifiedIntent)
                } catch (e: ActivityNotFoundException) {
                    val dialog = MessageDialogFragment()
                    dialog.arguments = Bundle()
                    dialog.setMessageId(R.string.contact_detail_message_no_app_to_open_files)
                    dialog.setPositiveButtonId(R.string.close_dialog_text)
                    dialog.showIn((owner as ContactAttachmentImagePreviewActivity).supportFragmentManager)
                }
            }

            1 -> {
                // This is an unchecked cast. The payload must be the block given to the secondary
                // constructor.
                val block = payload as suspend () -> Unit
                (owner as CyleTixFragment).viewLifecycleOwner.lifecycleScope.launch { block() }
                return
            }

            2 -> {
                (owner as ActionItemModel).tracker.dispatcher.track(SearchEvent(3))
                val url = (payload as FinanceInfoChildValueItem.DisplayTextData.FinancialResultsPresentationMaterials).url
                // Tracking always fires, even when the URL is null. Only the URL callback is
                // skipped.
                if (url != null) {
                    (owner as ActionItemModel).listener.onUrlClick(url)
                }
            }

            3 -> {
                CareerMapper.applyReadState(owner as ResignationNotificationModel, ((payload as NotificationUserCompactBinding).root), true)
                (owner as ResignationNotificationModel).listener.onResignation((owner as ResignationNotificationModel).notification)
            }

            else -> {
                ((payload as PersonActionHandler).tagsApi as Checkable).isChecked = true
                ((payload as PersonActionHandler).bizCardsApi as Checkable).isChecked = false
            }
        }
    }
}
