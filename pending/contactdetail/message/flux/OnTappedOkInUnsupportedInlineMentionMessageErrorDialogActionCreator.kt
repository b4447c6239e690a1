package contactdetail.message.flux

import screeninstance.Dispatcher

/**
 * Closing the unsupported-inline-mention error dialog; the screen dispatches
 * [TappedOkInUnsupportedInlineMention] through it.
 */
class OnTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator(val dispatcher: Dispatcher)
