package result

import app.company.state.ScreenState
import event.PayloadAction

/** The latest news section's new state, from its fetch. */
class ResultAction(override val payload: ScreenState) : PayloadAction<ScreenState>
