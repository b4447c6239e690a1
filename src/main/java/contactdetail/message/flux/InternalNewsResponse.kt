package contactdetail.message.flux

import event.Action

/**
 * Dialog answers on the contact message screen that carry no data: OK on the dialog asking whether
 * to leave the message being edited for another one.
 */
enum class InternalNewsResponse : Action {
    TAP_OK_SWITCH_TO_ANOTHER_MESSAGE_EDIT_DIALOG,
}
