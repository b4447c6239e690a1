package app.todaysevent

import com.welrerio.domain.entity.ScheduleEvent

/** What the contact edit screen shows of today's calendar events. */
sealed class TodaysEventState {
    object Hidden : TodaysEventState()
    object Banner : TodaysEventState()
    object Loading : TodaysEventState()
    object Empty : TodaysEventState()
    data class Events(val list: List<ScheduleEvent>) : TodaysEventState()
}
