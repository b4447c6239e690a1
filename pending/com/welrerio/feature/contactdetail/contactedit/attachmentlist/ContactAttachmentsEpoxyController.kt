package com.welrerio.feature.contactdetail.contactedit.attachmentlist

import ui.attachment.ContactAttachmentsItemEpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import app.message.contact.MultiAction
import app.contact.viewstate.AttachmentState
import app.contact.viewstate.InternalAttachmentId

/**
 * Epoxy controller for contact edit attachments.
 */
internal class ContactAttachmentsEpoxyController : Typed2EpoxyController<List<AttachmentState>, ContactAttachmentsEpoxyController.AttachmentClickListener>() {

    /**
     * Removals are reported by internal id, not by the full attachment state.
     */
    interface AttachmentClickListener {
        fun onRemoveAttachment(attachmentId: InternalAttachmentId)
    }

    public override fun buildModels(items: List<AttachmentState>, listener: AttachmentClickListener) {
        // Rows are added in list order, and an empty list builds no rows.
        for (attachment in items) {
            val epoxyModel = ContactAttachmentsItemEpoxyModel()

            // The internal attachment id keys each row so Epoxy can match rows across rebuilds;
            // duplicate ids would collide.
            epoxyModel.id(attachment.internalAttachmentId.toString())
            val clickAction = MultiAction(listener, 1, attachment)
            epoxyModel.clickAction(clickAction)
            epoxyModel.attachmentState(attachment)

            this.add(epoxyModel)
        }
    }

    companion object {

        /**
         * Every click on an attachment is treated as a request to remove that attachment.
         */
        fun handleAttachmentClick(clickListener: AttachmentClickListener, attachmentState: AttachmentState) {
            removeAttachment(clickListener, attachmentState)
        }

        /**
         * 添付ファイルを削除する。
         *
         * @param clickListener リスナー
         * @param attachmentState 添付ファイルの情報
         */
        private fun removeAttachment(clickListener: AttachmentClickListener, attachmentState: AttachmentState) {
            val attachmentId = attachmentState.internalAttachmentId
            clickListener.onRemoveAttachment(attachmentId)
        }
    }
}
