package contactdetail.message.flux

import event.Action

/** OK tapped (or the dialog dismissed) on the error telling that an inline-mention message can't be edited. */
data object TappedOkInUnsupportedInlineMention : Action
