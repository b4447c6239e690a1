package contactdetail.message.flux

import screeninstance.Dispatcher

/**
 * OK on the dialog asking whether to leave the message being edited for another one; the screen dispatches
 * [InternalNewsResponse.TAP_OK_SWITCH_TO_ANOTHER_MESSAGE_EDIT_DIALOG] through it.
 */
class TapOkSwitchToAnotherMessageEditDialogActionCreator(val dispatcher: Dispatcher)
