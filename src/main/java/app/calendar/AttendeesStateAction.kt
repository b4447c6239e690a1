/*
 * Wraps an AttendeesState so it can be dispatched as a payload action.
 */
package app.calendar

import app.calendar.state.AttendeesState
import event.PayloadAction

class AttendeesStateAction(override val payload: AttendeesState) : PayloadAction<AttendeesState>
