package contactdetail.message.flux

import screeninstance.Dispatcher

/** Closing the over-mentioned-count error dialog; the screen dispatches [TapOkOverMentionedCount] through it. */
class TapOkOverMentionedCountErrorDialogActionCreator(val dispatcher: Dispatcher)
