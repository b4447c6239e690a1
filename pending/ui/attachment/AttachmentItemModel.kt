package ui.attachment

import app.databinding2.AttachmentViewHolder
import app.contact.viewstate.AttachmentError
import app.contact.viewstate.AttachmentState
import app.handlers.AttachmentClickListener
import app.message.contact.MultiAction
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.Contact

abstract class AttachmentItemModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var viewProperty: AttachmentState

    @EpoxyAttribute
    lateinit var fileActions: MultiAction

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // A holder of any other type is left unbound.
        val holder = binding as? AttachmentViewHolder ?: return
        holder.frame.setOnClickListener(AttachmentClickListener(2, this))
        // Images and videos share the image icon; every other attachment type gets the generic
        // file icon.
        holder.icon.setImageResource(
            when (viewProperty.attachment.type) {
                is Contact.Attachment.Type.Image,
                is Contact.Attachment.Type.Video -> R.drawable.ic_image
                else -> R.drawable.designkit_ic_file
            }
        )
        val fileName = viewProperty.attachment.fileName
        val attachmentItemErrors = viewProperty.invalidFileCauses
        // Each error maps to its own flag. Several can be true at once, and a flag is false only
        // when its error is absent.
        val showTooLongFileNameError = attachmentItemErrors.contains(AttachmentError.INVALID_FILE_NAME_LENGTH)
        val showTooLargeFileSizeError = attachmentItemErrors.contains(AttachmentError.TOO_LARGE_FILE_SIZE)
        val showInvalidFileExtension = attachmentItemErrors.contains(AttachmentError.INVALID_FILE_EXTENSION)
        val showInvalidCharacterError = attachmentItemErrors.contains(AttachmentError.HAS_INVALID_CHARACTER)
        val showNetworkError = attachmentItemErrors.contains(AttachmentError.NETWORK_ERROR)
        val showUnknownError = attachmentItemErrors.contains(AttachmentError.UNKNOWN_ERROR)
        // A failure to read either the file name or the file size ends in the same single flag.
        val showFailedError =
            attachmentItemErrors.contains(AttachmentError.FAILED_GET_FILENAME) || attachmentItemErrors.contains(AttachmentError.FAILED_GET_FILESIZE)
        holder.setItem(
                ContactAttachmentsItemViewProperty(
                        fileName = fileName,
                        uploading = viewProperty.isShownIndicator,
                        showTooLongFileNameError = showTooLongFileNameError,
                        showTooLargeFileSizeError = showTooLargeFileSizeError,
                        showInvalidFileExtension = showInvalidFileExtension,
                        showInvalidCharacterError = showInvalidCharacterError,
                        showNetworkError = showNetworkError,
                        showUnknownError = showUnknownError,
                        showFailedError = showFailedError,
                )
        )
    }
}
