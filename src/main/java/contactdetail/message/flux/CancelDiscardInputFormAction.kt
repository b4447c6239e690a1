package contactdetail.message.flux

import event.Action

/** Cancel tapped on the dialog asking whether to discard the message being written: it stays. */
data object CancelDiscardInputFormAction : Action
