package app.contactedit2

import event.Action

/** Closes the contact form's open selection dialog once an item was picked. */
object DismissSelectDialogAction : Action
