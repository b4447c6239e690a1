package com.welrerio.feature.contactdetail

import app.analytics.event.ActionEventVariant
import android.content.DialogInterface
import screeninstance.network.AttachmentDownloadExecute
import screeninstance.network.ContactAttachmentDownloadExecute
import com.welrerio.domain.entity.ContactId
import js.DownloadAction

/**
 * 失敗したファイルダウンロード処理の再実行
 */
class DownloadAttachmentClickListener(
    /* ContactDetailActivity */
    private val activity: ContactDetailActivity,
    /* DownloadAction */
    private val action: DownloadAction,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Tracking runs before the cast, so the event is recorded even when the cast below throws.
        activity.tracker.track(ActionEventVariant(2))
        // action must be a DownloadActionWithUri. Only FetchError and SaveFileError restart work;
        // any other subtype is tracked and then nothing more happens.
        when (val withUri = action as DownloadAction.DownloadActionWithUri) {
            is DownloadAction.FetchError -> {
                // Refetches the attachment over the network, using the activity's current contact
                // id and the attachment id, file type and uri from the failed action.
                activity.downloadAttachmentActionCreator
                    .launchWithHandling(
                        ContactAttachmentDownloadExecute(
                            activity.downloadAttachmentActionCreator,
                            ContactId(activity.contactId()),
                            withUri.attachmentId,
                            withUri.fileType,
                            withUri.uri,
                        )
                    )
            }
            is DownloadAction.SaveFileError -> {
                // Retries only saving the already fetched attachment file to the same uri, with no
                // new fetch.
                activity.saveAttachmentFileActionCreator
                    .launchWithHandling(
                        AttachmentDownloadExecute(
                            activity.saveAttachmentFileActionCreator,
                            withUri.attachmentFile,
                            withUri.fileType,
                            withUri.uri,
                        )
                    )
            }
        }
    }
}
