package virtualcard.flux

import action.PayloadAction
import state.Tracker

/**
 * Carries a Tracker; the store maps Loading and Loaded to InitializeMainState.
 */
data class InitializeMainAction(override val payload: Tracker) : PayloadAction<Tracker>
