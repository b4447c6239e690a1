package contactaction

import event.Action

/** Cancel tapped on the dialog asking whether to delete a contact message. */
data object CancelDeleteContactMessage : Action
