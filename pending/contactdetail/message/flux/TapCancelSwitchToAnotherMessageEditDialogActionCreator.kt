package contactdetail.message.flux

import screeninstance.Dispatcher

/**
 * Cancel on the dialog asking whether to leave the message being edited for another one; the screen dispatches
 * [contactdetailaction.TapCancelSwitchToAnotherMessageEditDialog] through it.
 */
class TapCancelSwitchToAnotherMessageEditDialogActionCreator(val dispatcher: Dispatcher)
