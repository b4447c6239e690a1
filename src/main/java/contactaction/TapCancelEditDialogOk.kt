package contactaction

import event.Action

/** OK tapped on the dialog asking whether to discard the contact being edited. */
data object TapCancelEditDialogOk : Action
