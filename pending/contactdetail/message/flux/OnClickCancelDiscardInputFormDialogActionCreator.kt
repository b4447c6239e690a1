package contactdetail.message.flux

import screeninstance.Dispatcher

/** Cancel on the discard-input dialog; the screen dispatches [CancelDiscardInputFormAction] through it. */
class OnClickCancelDiscardInputFormDialogActionCreator(val dispatcher: Dispatcher)
