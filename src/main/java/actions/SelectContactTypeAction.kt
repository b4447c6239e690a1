package actions

import app.attendees.ContactSelectionState

/** A contact type option tapped in the attended list's filter sheet. */
data class SelectContactTypeAction(val option: ContactSelectionState.ContactTypeOption) : Action
