package store

import screeninstance.Dispatcher

// The store that keeps the attachment picked for download, under the name the screen imports.
typealias ToBeDownloadedAttachmentStateStore = app.calendar.ToBeDownloadedAttachmentViewModel

/** Dispatches SetToBeDownloadedAttachmentAction to the screen's stores. */
class SetToBeDownloadedAttachmentActionCreator(val dispatcher: Dispatcher)
