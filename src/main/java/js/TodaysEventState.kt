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

    /** Today's events are not read (no calendar link), and the device has no readable calendar. */
    object NoContacts : TodaysEventState()

    /** Today's events are not read (no calendar link), but the device has readable calendars. */
    object HasContacts : TodaysEventState()
}
