package contactdetail.message.flux

import event.Action

/** OK tapped (or the dialog dismissed) on the error telling that too many users are mentioned. */
data object TapOkOverMentionedCount : Action
