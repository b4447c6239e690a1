package contactaction

import event.Action

/** Cancel tapped on the dialog asking whether to discard the contact being edited. */
data object TapCancelEditDialogCancel : Action
