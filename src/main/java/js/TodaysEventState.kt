package js

import com.welrerio.domain.entity.ScheduleEvent

sealed class TodaysEventState {
    object ScheduleIdle : TodaysEventState()

    object ScheduleLoading : TodaysEventState()

    object ScheduleError : TodaysEventState()

    /**
     * Empty has its own state, but ScheduleEvents itself accepts an empty list.
     */
    object ScheduleEmpty : TodaysEventState()

    data class ScheduleEvents(
        val list: List<ScheduleEvent>,
    ) : TodaysEventState()
}
