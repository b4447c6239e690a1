package contactdetail.message.flux

import event.Action

/** The contact detail's error dialog closed (its OK tapped); the screen dispatches it through [DismissWelrerioErrorDialogActionCreator]. */
data object DismissWelrerioErrorDialogAction : Action
