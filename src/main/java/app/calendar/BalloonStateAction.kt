package app.calendar

import app.calendar.state.BalloonState
import event.PayloadAction

/**
 * BalloonStore applies this action to its state through reduceValue.
 */
class BalloonStateAction(override val payload: BalloonState) : PayloadAction<BalloonState>
