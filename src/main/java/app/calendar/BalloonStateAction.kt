/*
 * Wraps a BalloonState so it can be dispatched to BalloonStore.
 */
package app.calendar

import calendar.BalloonState
import event.PayloadAction

class BalloonStateAction(override val payload: BalloonState) : PayloadAction<BalloonState>
