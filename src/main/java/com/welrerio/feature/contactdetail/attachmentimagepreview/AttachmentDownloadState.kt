/*
 * The states of saving an attachment to a picked document: in progress, done with its target uri,
 * failed, or cancelled.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import android.net.Uri

sealed class AttachmentDownloadState {
    object ImageDownloadLoading : AttachmentDownloadState()
    class ImageDownloaded(val downloadUri: Uri) : AttachmentDownloadState()
    object ImageDownloadFailed : AttachmentDownloadState()
    object ImageDownloadCancelled : AttachmentDownloadState()
}
