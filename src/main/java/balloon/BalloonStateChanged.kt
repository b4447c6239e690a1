package balloon

import calendar.BalloonState
import event.Action

/** The calendar integration balloon moved to [state]. */
data class BalloonStateChanged(val state: BalloonState) : Action
