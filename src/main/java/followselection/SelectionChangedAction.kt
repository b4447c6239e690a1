package followselection

import event.Action

/** The item picked in the follow screen's control panel changed; null clears the selection. */
data class SelectionChangedAction(val selectedId: String?) : Action
