package actions

import app.attendees.ContactSelectionState

/** A memo option tapped in the attended list's filter sheet. */
data class SelectMemoOptionAction(val option: ContactSelectionState.MemoOption) : Action
