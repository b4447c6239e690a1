/*
 * Builds an AttachmentDownloadHandler for a screen instance from its dispatcher and id. It always
 * starts the handler with ProgressEvent.ProgressHidden, and callers use the object as a plain
 * two-argument function.
 */
package com.welrerio.feature.contactdetail

import app.calendar.AttachmentDownloadHandler
import js.ProgressEvent
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object DefaultStateScreenFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> AttachmentDownloadHandler {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): AttachmentDownloadHandler =
        AttachmentDownloadHandler(dispatcher, instanceId, ProgressEvent.ProgressHidden)
}
