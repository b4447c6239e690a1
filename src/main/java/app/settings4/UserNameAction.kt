/*
 * Carries a DetailState from the user name action creator to its store.
 */
package app.settings4

import app.settings4.state.DetailState
import event.PayloadAction

class UserNameAction(override val payload: DetailState) : PayloadAction<DetailState>
