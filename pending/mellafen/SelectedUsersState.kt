package mellafen

import event.PayloadAction
import app.state6.JoinState

/**
 * Carries the selected users and whether any of them is enabled.
 */
class SelectedUsersState(override val payload: JoinState) : PayloadAction<JoinState>
