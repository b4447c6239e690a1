package app.talladex

import app.department.follow.SearchState
import fluxaction.PayloadAction

/**
 * Payload action carrying one SearchState; the search action creator dispatches one for each step
 * of a search.
 */
class StateChangeAction(override val state: SearchState) : PayloadAction
