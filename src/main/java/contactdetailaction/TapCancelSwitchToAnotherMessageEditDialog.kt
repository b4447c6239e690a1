package contactdetailaction

import event.Action

/** Cancel tapped on the dialog asking to switch to another message being edited. */
data object TapCancelSwitchToAnotherMessageEditDialog : Action
